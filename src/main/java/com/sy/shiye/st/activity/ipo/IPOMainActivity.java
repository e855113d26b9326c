/*
 * Hosts the IPO home screen: five action labels each open a separate IPO screen, two tab buttons
 * swap their skin images, and a right sliding menu is built and reloaded through IPORightMenuView.
 * onCreate sets the layout, then initComponets looks up the views, creates the menu with this
 * activity's handler and applies the skin; only after that does addListener wire the buttons. The
 * menu is reloaded by messages arriving on handler, which is given to the menu view, or in
 * onResume by a channel name held in AppConfig. That channel name acts as a one-shot or repeating
 * reload flag. Skin images are applied again on resume when the stored skin index has changed.
 */
package com.sy.shiye.st.activity.ipo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConstants;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.view.ipo.IPORightMenuView;

public class IPOMainActivity extends BaseActivity {
	private ImageView leftIcon;
	private ImageView rightIcon;
	
	SlidingMenu slidingMenu;
	private IPORightMenuView rightMenuView;
	
	private ImageButton tabButton1;
	private ImageButton tabButton2;
	private TextView circleView;
	private ImageView lineView;
	/**
	 * circleBgs, numberImages and actionTexts each hold five views filled in initComponets;
	 * applySkin indexes all three from 0 to 4.
	 */
	private ImageView[] circleBgs;
	private ImageView[] numberImages;
	private TextView[] actionTexts;
	/**
	 * Skin index as read at the last applySkin; onResume compares it with the stored value to
	 * decide whether to re-skin.
	 */
	private String skinIndex;
	private ImageButton backButton;

	private void applySkin() {
		// The index is read before the images are set, so the comparison in onResume matches what
		// is on screen.
		skinIndex = SharedPrefsUtil.getString2(getApplicationContext(), "SKIN_FILE", "SKIN_INDEX");
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.ipo_menu_title);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		circleView.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_main_circel_bg"));
		tabButton1.setImageResource(ChartUtils.getSkinDrawableId(this, "_ipo_main_btn_bg01"));
		tabButton2.setImageResource(ChartUtils.getSkinDrawableId(this, "_ipo_main_btn_bg02"));
		lineView.setImageResource(ChartUtils.getSkinDrawableId(this, "_ipo_main_line"));
		// Index i maps to resource suffix i + 1, so i = 0 picks "_ipo_main_num01" and i = 4 picks
		// "_ipo_main_num05".
		for (int i = 0; i < 5; i++) {
			circleBgs[i].setImageResource(ChartUtils.getSkinDrawableId(this, "_ipo_main_circel_bg02"));
			numberImages[i].setImageResource(ChartUtils.getSkinDrawableId(this, "_ipo_main_num0" + (i + 1)));
		}
		// Label backgrounds alternate: labels 0, 2 and 4 use the left style, and labels 1 and 3
		// use the right style.
		actionTexts[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_main_lefttvbg_bg"));
		actionTexts[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_main_rightbg_bg"));
		actionTexts[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_main_lefttvbg_bg"));
		actionTexts[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_main_rightbg_bg"));
		actionTexts[4].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_ipo_main_lefttvbg_bg"));
	}
	
	@Override
	protected void addListener() {
		leftIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			}
		});
		
		rightIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				slidingMenu.toggle();
			}
		});
		
		tabButton1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// These are the same three resources applySkin sets, so the first tab returns the
				// header to its start-up look.
				tabButton1.setImageResource(ChartUtils.getSkinDrawableId(IPOMainActivity.this, "_ipo_main_btn_bg01"));
				tabButton2.setImageResource(ChartUtils.getSkinDrawableId(IPOMainActivity.this, "_ipo_main_btn_bg02"));
				circleView.setBackgroundResource(ChartUtils.getSkinDrawableId(IPOMainActivity.this, "_ipo_main_circel_bg"));
			}
		});
		
		tabButton2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The second tab switches both buttons to the bg05 and bg04 images but leaves
				// circleView's background unchanged.
				tabButton2.setImageResource(ChartUtils.getSkinDrawableId(IPOMainActivity.this, "_ipo_main_btn_bg05"));
				tabButton1.setImageResource(ChartUtils.getSkinDrawableId(IPOMainActivity.this, "_ipo_main_btn_bg04"));
			}
		});
		
		// Behaves like leftIcon: it closes the screen with the zoom animation.
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
				overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			}
		});
	}
	
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			// Message codes other than these three are ignored.
			switch (message.what) {
			case AppConstants.ATTENTION_TRADE_CHANGE:
				// obj must be an Object[] whose element 1 is a Boolean; that element becomes the
				// second argument of the stock reload, and element 0 is not read here.
				Object[] obj = (Object[]) message.obj;
				rightMenuView.requesAllStockData(false, (Boolean)obj[1]);
				break;
			case AppConstants.FEEDBACKER_MESSAGE:
				rightMenuView.requesAllStockData(false, false);
				break;
			case AppConstants.INDUSTRY_CHANGE:
				rightMenuView.requesIndustryData(false, null);
				break;
			}
		}
	};
	
	@Override
	protected void initComponets() {
		leftIcon = (ImageView) findViewById(R.id.ipo_menu_left_icon);
		rightIcon = (ImageView) findViewById(R.id.ipo_menu_right_icon);
		circleView = (TextView) findViewById(R.id.ipo_main_circle);
		tabButton1 = (ImageButton) findViewById(R.id.ipo_main_tab01);
		tabButton2 = (ImageButton) findViewById(R.id.ipo_main_tab02);
		lineView = (ImageView) findViewById(R.id.ipo_main_line);
		backButton = (ImageButton) findViewById(R.id.ipo_menu_right_bk);  
		circleBgs = new ImageView[5];
		numberImages = new ImageView[5];
		actionTexts = new TextView[5];
		for (int i = 0; i < actionTexts.length; i++) {
            // Ids are looked up by name: the action labels use zero-based names
            // ipo_main_actionbtn0 to ipo_main_actionbtn4, while the circle and number views use
            // one-based names ipo_main_numbg1 to ipo_main_numbg5 and ipo_main_num1 to
            // ipo_main_num5.
            actionTexts[i] = (TextView) findViewById(getResources().getIdentifier("ipo_main_actionbtn" + i , "id", getPackageName()));
			circleBgs[i] = (ImageView)findViewById(getResources().getIdentifier("ipo_main_numbg" + (i+1), "id", getPackageName()));
			numberImages[i] = (ImageView)findViewById(getResources().getIdentifier("ipo_main_num" + (i+1), "id", getPackageName()));
			// Each label gets its own listener, but every listener switches on the clicked view's
			// id, so the mapping from label to screen lives entirely in the switch below.
			actionTexts[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent;
					// Opening a child screen uses the slide animation, while leaving this screen
					// uses the zoom animation.
					switch (v.getId()) {
					case R.id.ipo_main_actionbtn0:
						intent = new Intent(IPOMainActivity.this, AReportActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
						break;
					case R.id.ipo_main_actionbtn1:
						intent = new Intent(IPOMainActivity.this, SelfIPOOptionActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
						break;
					case R.id.ipo_main_actionbtn2:
						intent = new Intent(IPOMainActivity.this, RaisedActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
						break;
					case R.id.ipo_main_actionbtn3:
						intent = new Intent(IPOMainActivity.this, IPONewsActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
						break;
					case R.id.ipo_main_actionbtn4:
						intent = new Intent(IPOMainActivity.this, IPOReportActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
						break;
					}
				}
			});
		}
		// The menu view is created after the content view is set, and applySkin runs last because
		// it needs every view looked up above.
		rightMenuView = new IPORightMenuView(IPOMainActivity.this, handler);
		slidingMenu = rightMenuView.initSlidingMenu();
		applySkin();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Besides panning for the keyboard, the window keeps the keyboard hidden when it gains
		// focus.
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN | LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.ipo_menu_main);
		initComponets();
		addListener();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes whichever side of the sliding menu is open; only when the content
			// is showing does it finish the activity.
			if (slidingMenu.isMenuShowing() || slidingMenu.isSecondaryMenuShowing()) {
				slidingMenu.showContent();
			} else {
				finish();
				overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			}
			return true;
		}
		// Keys other than back return false without calling super, so this method passes them on
		// unhandled.
		return false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Trace of the flag: IDEA_CHANGE_RESUME reloads the menu once and becomes IDEA_FOR_RESUME,
		// which then reloads on every later resume. INDUSTRY_CHANGE_RESUME and attention each
		// reload once and are replaced, so the next resume skips them. IDEA_FORRESUME clears the
		// history list before reloading and then becomes IDEA_FOR_RESUME.
		if ("IDEA_CHANGE_RESUME".equals(AppConfig.getChannelName())) {
			AppConfig.setChannelName("IDEA_FOR_RESUME");
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
		} else if("IDEA_FOR_RESUME".equals(AppConfig.getChannelName())) {
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
		} else if ("INDUSTRY_CHANGE_RESUME".equals(AppConfig.getChannelName())) {
			rightMenuView.requesIndustryData(false, null);
			AppConfig.setChannelName("INDUSTRY_CHANGE_RESUME_FOR_IDS");
		} else if ("attention".equals(AppConfig.getChannelName())) {
			System.out.println("requesAllStockData");
			rightMenuView.requesAllStockData(false, false);
			AppConfig.setChannelName("MYVIEW_MAIN_FOR_RESUME");
		} else if ("IDEA_FORRESUME".equals(AppConfig.getChannelName())) {
			HttpUtil.getHistoryList().clear();
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
			AppConfig.setChannelName("IDEA_FOR_RESUME");
		} 
		// Runs after any menu reload; when the skin index is unchanged, nothing is redrawn.
		if (!skinIndex.equals(SharedPrefsUtil.getString2(getApplicationContext(), "SKIN_FILE", "SKIN_INDEX"))) {
			applySkin();
		}
	}
}
