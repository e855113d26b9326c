/*
 * Shows a six-step progress screen for one organisation. Six step buttons, connecting lines and
 * icons are styled from a step number passed in the launching Intent, and the stage data for the
 * organisation id is then requested from the server. loadStep requests the details of one step.
 * showStepDialog shows such details in a single reusable Dialog built from one of seven step
 * views. The Dialog and the IPOPregressHandler are shared with those step views through
 * package-visible fields. Setup must run in the order onCreate uses: layout, view lookup,
 * listeners, then Intent extras.
 */
package com.sy.shiye.st.activity.ipo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.view.ipo.step.StepFiveView;
import com.sy.shiye.st.view.ipo.step.StepFourView;
import com.sy.shiye.st.view.ipo.step.StepOneView;
import com.sy.shiye.st.view.ipo.step.StepSevenView;
import com.sy.shiye.st.view.ipo.step.StepSixView;
import com.sy.shiye.st.view.ipo.step.StepThreeView;
import com.sy.shiye.st.view.ipo.step.StepTwoView;

import java.util.HashMap;

/**
 * All per-step arrays are built in initComponets with exactly six slots, index 0 for the first
 * step, and every loop and switch case below relies on that length.
 */
public class IPOPregressActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private TextView submitButton;
	/**
	 * Found by the names ipo_ps_actionbtn01 to ipo_ps_actionbtn06, and each gets a
	 * StepButtonClickListener holding its zero-based index.
	 */
	private TextView[] stepButtons;//进度按钮组
	private ImageView[] stepLines;//进度线图组
	/**
	 * Sent as the code parameter by loadStep only.
	 */
	private String code;//股票代码
	private String name;//股票名称
	/**
	 * Sent as the orgid parameter in both requests, by loadProgress and by loadStep.
	 */
	private String orgId;
	/**
	 * Kept as the raw Intent string and parsed only once, in onCreate.
	 */
	private String stepFlag;//当前进度
	private TextView[] stepIcons;//进度说明图标组
	/**
	 * These three arrays are not private, so other classes in this package can reach them; within
	 * this class they are only filled in initComponets.
	 */
	TextView[] stepTimes;//进度时间组
	TextView[] stepTimeLabels;//进度文字组
	RelativeLayout[] stepTimeLayouts;//进度时间布局
	
	/**
	 * Styles the six steps from the stepFlag extra, then requests the stage data.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initComponets, because its findViewById lookups return
		// null without it.
		setContentView(R.layout.indexview);
		initComponets();
		addListener();
		// Extras are read only after the views exist; a missing extra leaves the field null.
		Intent intent = getIntent();
		code = intent.getStringExtra("code");
		name = intent.getStringExtra("name");
		orgId = intent.getStringExtra("orgid");
		stepFlag = intent.getStringExtra("stepFlag");
		System.out.println("stepFlag = " + stepFlag);
		titleView.setText(name);
		
		try {
			// parseInt throws on a null or non-numeric stepFlag, and the catch below prints it,
			// which leaves every view as the layout defined it. Values outside 0-7 fall to default
			// with the same result. In both cases loadProgress still runs.
			switch (Integer.parseInt(stepFlag)) {
			// With no step reached, all six steps are gray and disabled, and the submit button is
			// disabled.
			case 0:
				submitButton.setBackgroundResource(R.drawable.kline_backbtn_bg);
				submitButton.setEnabled(false);
				// Positions 0, 2 and 5 use one background family: kb_space_p when inactive, skin
				// bg01 when active. Positions 1, 3 and 4 use the other: kb_spacebgbg when
				// inactive, skin bg02 when active. Every case keeps this pairing.
				stepButtons[0].setBackgroundResource(R.drawable.kb_space_p);
				stepButtons[1].setBackgroundResource(R.drawable.kb_spacebgbg);
				stepButtons[2].setBackgroundResource(R.drawable.kb_space_p);
				stepButtons[3].setBackgroundResource(R.drawable.kb_spacebgbg);
				stepButtons[4].setBackgroundResource(R.drawable.kb_spacebgbg);
				stepButtons[5].setBackgroundResource(R.drawable.kb_space_p);

				for(int i=0; i<6; i++) {//设置进度按钮的颜色和状态
					stepLines[i].setImageResource(R.drawable.kline_back);
					stepButtons[i].setTextColor(getResources().getColor(R.color.textgray));
					stepIcons[i].setTextColor(getResources().getColor(R.color.textgray));
					stepIcons[i].setBackgroundResource(R.drawable.kb_searchbg);
					stepButtons[i].setEnabled(false);
				}
				break;
			// Steps light up from the last index backward, so flag n lights the last n steps: here
			// i > 4 lights only index 5. Lit steps get the skin line, white text and skin icon
			// background, and setEnabled is not called on them. The rest turn gray and are
			// disabled.
			case 1:
				submitButton.setBackgroundResource(R.drawable.kline_backbtn_bg);
				submitButton.setEnabled(false);
				stepButtons[0].setBackgroundResource(R.drawable.kb_space_p);
				stepButtons[1].setBackgroundResource(R.drawable.kb_spacebgbg);
				stepButtons[2].setBackgroundResource(R.drawable.kb_space_p);
				stepButtons[3].setBackgroundResource(R.drawable.kb_spacebgbg);
				stepButtons[4].setBackgroundResource(R.drawable.kb_spacebgbg);
				stepButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg01"));
				for(int i=0; i<6; i++) {
					if(i>4) {
						stepLines[i].setImageResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_line02"));
						stepButtons[i].setTextColor(getResources().getColor(R.color.white));
						stepIcons[i].setTextColor(getResources().getColor(R.color.white));
						stepIcons[i].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_centericon_bg"));
					}else {
						stepLines[i].setImageResource(R.drawable.kline_back);
						stepButtons[i].setTextColor(getResources().getColor(R.color.textgray));
						stepIcons[i].setTextColor(getResources().getColor(R.color.textgray));
						stepIcons[i].setBackgroundResource(R.drawable.kb_searchbg);
						stepButtons[i].setEnabled(false);
					}
				}
				break;
			// Here i > 3 lights indices 4 and 5.
			case 2:
				submitButton.setBackgroundResource(R.drawable.kline_backbtn_bg);
				submitButton.setEnabled(false);
				stepButtons[0].setBackgroundResource(R.drawable.kb_space_p);
				stepButtons[1].setBackgroundResource(R.drawable.kb_spacebgbg);
				stepButtons[2].setBackgroundResource(R.drawable.kb_space_p);
				stepButtons[3].setBackgroundResource(R.drawable.kb_spacebgbg);
				stepButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg02"));
				stepButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg01"));
				for(int i=0; i<6; i++) {
					if(i>3) {
						stepLines[i].setImageResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_line02"));
						stepButtons[i].setTextColor(getResources().getColor(R.color.white));
						stepIcons[i].setTextColor(getResources().getColor(R.color.white));
						stepIcons[i].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_centericon_bg"));
					}else {
						stepLines[i].setImageResource(R.drawable.kline_back);
						stepButtons[i].setTextColor(getResources().getColor(R.color.textgray));
						stepIcons[i].setTextColor(getResources().getColor(R.color.textgray));
						stepIcons[i].setBackgroundResource(R.drawable.kb_searchbg);
						stepButtons[i].setEnabled(false);
					}
				}
				break;
			// Here i > 2 lights indices 3 to 5.
			case 3:
				submitButton.setBackgroundResource(R.drawable.kline_backbtn_bg);
				submitButton.setEnabled(false);
				stepButtons[0].setBackgroundResource(R.drawable.kb_space_p);
				stepButtons[1].setBackgroundResource(R.drawable.kb_spacebgbg);
				stepButtons[2].setBackgroundResource(R.drawable.kb_space_p);
				stepButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg02"));
				stepButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg02"));
				stepButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg01"));
				for(int i=0; i<6; i++) {
					if(i>2) {
						stepLines[i].setImageResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_line02"));
						stepButtons[i].setTextColor(getResources().getColor(R.color.white));
						stepIcons[i].setTextColor(getResources().getColor(R.color.white));
						stepIcons[i].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_centericon_bg"));
					}else {
						stepLines[i].setImageResource(R.drawable.kline_back);
						stepButtons[i].setTextColor(getResources().getColor(R.color.textgray));
						stepIcons[i].setTextColor(getResources().getColor(R.color.textgray));
						stepIcons[i].setBackgroundResource(R.drawable.kb_searchbg);
						stepButtons[i].setEnabled(false);
					}
				}
				break;
			// This case tests indices 0 and 1 explicitly rather than writing i > 1, with the same
			// effect: indices 2 to 5 are lit.
			case 4:
				submitButton.setBackgroundResource(R.drawable.kline_backbtn_bg);
				submitButton.setEnabled(false);
				stepButtons[0].setBackgroundResource(R.drawable.kb_space_p);
				stepButtons[1].setBackgroundResource(R.drawable.kb_spacebgbg);
				stepButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg01"));
				stepButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg02"));
				stepButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg02"));
				stepButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg01"));
				for(int i=0; i<6; i++) {
					if(i==0||i==1) {
						stepLines[i].setImageResource(R.drawable.kline_back);
						stepButtons[i].setTextColor(getResources().getColor(R.color.textgray));
						stepIcons[i].setTextColor(getResources().getColor(R.color.textgray));
						stepIcons[i].setBackgroundResource(R.drawable.kb_searchbg);
						stepButtons[i].setEnabled(false);
					}else {
						stepLines[i].setImageResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_line02"));
						stepButtons[i].setTextColor(getResources().getColor(R.color.white));
						stepIcons[i].setTextColor(getResources().getColor(R.color.white));
						stepIcons[i].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_centericon_bg"));
					}
				}
				break;
			// Only index 0 stays gray and disabled; indices 1 to 5 are lit.
			case 5:
				submitButton.setBackgroundResource(R.drawable.kline_backbtn_bg);
				submitButton.setEnabled(false);
				stepButtons[0].setBackgroundResource(R.drawable.kb_space_p);
				stepButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg02"));
				stepButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg01"));
				stepButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg02"));
				stepButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg02"));
				stepButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg01"));
				for(int i=0; i<6; i++) {
					if(i==0) {
						stepLines[i].setImageResource(R.drawable.kline_back);
						stepButtons[i].setTextColor(getResources().getColor(R.color.textgray));
						stepIcons[i].setTextColor(getResources().getColor(R.color.textgray));
						stepIcons[i].setBackgroundResource(R.drawable.kb_searchbg);
						stepButtons[i].setEnabled(false);
					}else {
						stepLines[i].setImageResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_line02"));
						stepButtons[i].setTextColor(getResources().getColor(R.color.white));
						stepIcons[i].setTextColor(getResources().getColor(R.color.white));
						stepIcons[i].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_centericon_bg"));
					}
				}
				break;
			// All six steps are lit, yet the submit button is still disabled.
			case 6:
				submitButton.setBackgroundResource(R.drawable.kline_backbtn_bg);
				submitButton.setEnabled(false);
				stepButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg01"));
				stepButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg02"));
				stepButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg01"));
				stepButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg02"));
				stepButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg02"));
				stepButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg01"));
				// This loop has no setEnabled call, so every step button keeps the enabled state
				// it had from the layout.
				for(int i=0; i<6; i++) {
					stepLines[i].setImageResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_line02"));
					stepButtons[i].setTextColor(getResources().getColor(R.color.white));
					stepIcons[i].setTextColor(getResources().getColor(R.color.white));
					stepIcons[i].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_centericon_bg"));
				}
				break;
			// This is the only case that leaves submitButton enabled here. It gets the skin circle
			// background instead of kline_backbtn_bg.
			case 7:
				submitButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_main_circel_bg"));
				stepButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg01"));
				stepButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg02"));
				stepButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg01"));
				stepButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg02"));
				stepButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg02"));
				stepButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_itemtv_bg01"));
				for(int i=0; i<6; i++) {
					stepLines[i].setImageResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_line02"));
					stepButtons[i].setTextColor(getResources().getColor(R.color.white));
					stepIcons[i].setTextColor(getResources().getColor(R.color.white));
					stepIcons[i].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_centericon_bg"));
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after any parse outcome, so the progress request is sent even when styling was
		// skipped.
		loadProgress();
	}

	
	/**
	 * Created lazily by showStepDialog and reused for every step, so only one step dialog exists
	 * per activity; it is dismissed in onDestroy.
	 */
	Dialog dialog;
	/**
	 * Passed to every step view that showStepDialog builds.
	 */
	Handler handler = new IPOPregressHandler(this);

	/**
	 * Sends orgId to companyStageUrl, and the reply goes to ProgressResponseListener. The fourth
	 * argument true is in the place where IPOSearchActivity.search passes its async flag. An
	 * exception from execute is only printed, leaving the screen styled from the Intent alone.
	 */
	final void loadProgress() {
		JSONObjectAsyncTasker ajt = new JSONObjectAsyncTasker(this, UrlConstants.companyStageUrl, 
				new ProgressResponseListener(this), true);
		try {
			ajt.execute(RequestParamUtil.toMap(new String[]{"orgid"},
					new String[]{orgId}));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	//按步骤显示说明对话框
	static void showStepDialog(IPOPregressActivity activity, HashMap map, int flag) {
		// Static and package-visible, so it takes the activity explicitly. The dialog is made once
		// with the WheelDialog style; each later call only swaps its content view.
		if(activity.dialog == null) {
			activity.dialog = new Dialog(activity, R.style.WheelDialog);
		}
		// A flag of 1-7 picks the step view, which receives the data map and the activity's
		// handler, and its createView result becomes the dialog content. Any other flag sets no
		// content, so the dialog is shown with whatever it held before.
		switch (flag) {
		case 1:
			StepOneView stepOneView = new StepOneView(activity, map, activity.handler);
			activity.dialog.setContentView(stepOneView.createView());
			break;
		case 2:
			StepTwoView stepTwoView = new StepTwoView(activity, map, activity.handler);
			activity.dialog.setContentView(stepTwoView.createView());
			break;
		case 3:
			StepThreeView stepThreeView = new StepThreeView(activity, map, activity.handler);
			activity.dialog.setContentView(stepThreeView.createView());
			break;
		case 4:
			StepFourView stepFourView = new StepFourView(activity, map, activity.handler);
			activity.dialog.setContentView(stepFourView.createView());
			break;
		case 5:
			StepFiveView stepFiveView = new StepFiveView(activity, map, activity.handler);
			activity.dialog.setContentView(stepFiveView.createView());
			break;
		case 6:
			StepSixView stepSixView = new StepSixView(activity, map, activity.handler);
			activity.dialog.setContentView(stepSixView.createView());
			break;
		case 7:
			StepSevenView stepSevenView = new StepSevenView(activity, map, activity.handler);
			activity.dialog.setContentView(stepSevenView.createView());
			break;
		default:
			break;
		}
		// show() runs before the gravity is set; an exception from the gravity step is printed and
		// the dialog stays open.
		activity.dialog.show();
		try {
			activity.dialog.getWindow().setGravity(Gravity.CENTER);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//按步骤请求进度说明
	public final void loadStep(final int stepFlag) {
		// The int stepFlag parameter shadows the String field of the same name. The request sends
		// orgId, this flag as a decimal string (for example 3 becomes "3") and code to
		// companyStageInfoUrl. StepInfoResponseListener receives the same int flag.
		JSONObjectAsyncTasker getStepInfo = new JSONObjectAsyncTasker(this, 
				UrlConstants.companyStageInfoUrl, new StepInfoResponseListener(this, stepFlag), true);
		try {
			getStepInfo.execute(RequestParamUtil.toMap(new String[]{"orgid", "flag", "code"},
					new String[]{this.orgId, String.valueOf(stepFlag), this.code}));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up each view by a name built from the one-based step number. For index 0 these are
	 * ipo_ps_actionbtn01, ipo_line01, ipo_ps_icon01, ipo_ps_time1 (no leading zero), ipo_ps_time01
	 * and ipo_ps_timelayout01. The padding is a fixed "0", so names stay two digits only for steps
	 * 1 to 9.
	 */
	@Override
	protected void initComponets() {
		backButton = (ImageButton)findViewById(R.id.btn_back);
		titleView = (TextView)findViewById(R.id.main_title_02);
		submitButton = (TextView)findViewById(R.id.ipo_ps_submitbtn);
		stepButtons = new TextView[6];
		stepLines = new ImageView[6];
		stepTimes = new TextView[6];
		stepTimeLabels = new TextView[6];
		stepIcons = new TextView[6];
		stepTimeLayouts = new RelativeLayout[6];
		for(int i=0; i<stepButtons.length; i++) {
			stepButtons[i] = (TextView)findViewById(getResources().getIdentifier
					("ipo_ps_actionbtn0"+(i+1), "id", getPackageName()));
			stepLines[i] = (ImageView)findViewById(getResources().getIdentifier
					("ipo_line0"+(i+1), "id", getPackageName()));
			stepIcons[i] = (TextView)findViewById(getResources().getIdentifier
					("ipo_ps_icon0"+(i+1), "id", getPackageName()));
			stepTimes[i] = (TextView)findViewById(getResources().getIdentifier
					("ipo_ps_time"+(i+1), "id", getPackageName()));
			stepTimeLabels[i] = (TextView)findViewById(getResources().getIdentifier
					("ipo_ps_time0"+(i+1), "id", getPackageName()));
			stepTimeLayouts[i] = (RelativeLayout)findViewById(getResources().getIdentifier
					("ipo_ps_timelayout0"+(i+1), "id", getPackageName()));
			// The listener gets the zero-based index i, not the step number i+1.
			stepButtons[i].setOnClickListener(new StepButtonClickListener(this, i));
		}
		RelativeLayout topbarlayout = (RelativeLayout)findViewById(R.id.main_wrap00);
		// The title bar and title styling come from skin resources and do not depend on the step
		// state.
		topbarlayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		titleView.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_ps_tvbg"));
		titleView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
	}

	@Override
	protected void addListener() {
		// Both listeners receive the activity itself.
		backButton.setOnClickListener(new BackButtonClickListener(this));
		submitButton.setOnClickListener(new SubmitButtonClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// The dialog is bound to this activity, so it is dismissed before super.onDestroy; a
		// dialog still showing at that point is reported by Android as a leaked window.
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}
}
