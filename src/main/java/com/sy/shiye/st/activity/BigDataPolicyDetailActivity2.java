/*
 * Shows the detail screen of one stock-picking policy and lets the user edit and submit its
 * conditions. initComponets builds a header view from Intent extras and skin resources and
 * attaches it to the list. onCreate then requests the condition list, and addConditionViews turns
 * each condition map into a row with a checkbox and up to two stepped seek bars. The condition
 * maps in dataList are the shared state: getSelectedConditions reads their isCheck and param
 * values when submitConditions builds the JSON payload. The remaining static helpers post group
 * and save requests and open the confirm and title dialogs.
 */
package com.sy.shiye.st.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.LEDView;
import com.sy.shiye.st.ui.MySeekBar;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Most operations are static methods that take the activity as an explicit argument and work on
 * its package-private fields instead of using this.
 */
public class BigDataPolicyDetailActivity2 extends BaseActivity {

	private ImageButton backButton;
	private ImageButton moreButton;
	private TextView leftTextButton;
	private TextView rightTextButton;
	TextView policyNameView;
	private TextView labelView;
	private TextView stockTypeView;
	private LEDView ledView;
	private TextView updateDateView;
	private TextView adjustView;
	TextView infoView;
	TextView explainView;
	private TextView recommendView;
	TextView firstTabView;
	TextView secondTabView;
	
	private LinearLayout topLayout;
	
	ListView listView;

	/**
	 * Read from the "tradeFlag" extra in initComponets; it is sent with the condition, group and
	 * save requests.
	 */
	String tradeFlag;
	/**
	 * Read from the "userAddFlag" extra. "0" highlights the first tab, and any other value,
	 * including null, highlights the second.
	 */
	String userAddFlag;
	/**
	 * Read from the "group_id" extra; only postGroupRequest sends it.
	 */
	String groupId;
	
	TextView dividerView;
	private TextView subtitleView;
	LinearLayout itemContainer;
	
	/**
	 * Set by showTitleDialog. It is kept in a field rather than a local, since the dialog's
	 * listeners are built without the dialog itself.
	 */
	Dialog editDialog;
	
	/**
	 * Holds one HashMap per condition. It stays null until onCreate sets it to an empty list, and
	 * addConditionViews replaces it with the server list.
	 */
	List dataList = null;
	/**
	 * Only setDataChanged writes this field, and it only ever sets it to true.
	 */
	boolean dataChanged = false;
	
	static void setDataChanged(BigDataPolicyDetailActivity2 activity) {
		activity.dataChanged = true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pans the window instead of resizing it when the keyboard opens, and keeps the keyboard
		// hidden on entry.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);	
		setContentView(R.layout.activity_bigdata_policy_detail);
		// Must run before addListener, which attaches listeners to the views found here, and
		// before the request below, which sends tradeFlag and userAddFlag read here.
		initComponets();
		addListener();
		
		// An empty list lets getSelectedConditions iterate safely until the server's conditions
		// arrive.
		dataList = new ArrayList();
			
		// Posts to buildPolicyTypeUrl. ConditionsParseHandler receives the parsed result and
		// ConditionsErrorHandler receives failures.
		JSONObjectAsyncTasker asyncTasker = new JSONObjectAsyncTasker(this,
				UrlConstants.buildPolicyTypeUrl, new ConditionsParseHandler(this), new ConditionsErrorHandler(this), true);
		// The user id comes from shared preferences ("USER_INFO"/"USER_ID"). An empty userAddFlag
		// is sent as "0".
		asyncTasker.execute(new HashMap[] { RequestParamUtil.toMap(
				new String[] { "userId", "tradeFlag", "userAddFlag"},
				new String[] {SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), tradeFlag, CommonUtils.isEmpty(userAddFlag) ? "0" : userAddFlag }) });
	}
	
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.bbs_ps_back);
		moreButton = (ImageButton) findViewById(R.id.bbs_ps_more);
		leftTextButton = (TextView) findViewById(R.id.bbs_ps_left);
		rightTextButton = (TextView) findViewById(R.id.bbs_ps_right);

		// Hides the "more" icon and shows the two text buttons in the title bar instead.
		moreButton.setVisibility(View.GONE);
		leftTextButton.setVisibility(View.VISIBLE);
		rightTextButton.setVisibility(View.VISIBLE);
		
		// Inflated with a null root, so the layout only gets list layout params once addHeaderView
		// adds it.
		View topView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bigdata_policy_detail_top, null);
		policyNameView = (TextView) topView.findViewById(R.id.bp_item_ps_policy_name);
		labelView = (TextView) topView.findViewById(R.id.bp_item_ps_label);
		stockTypeView = (TextView) topView.findViewById(R.id.bp_item_ps_stock_type);
		ledView = (LEDView) topView.findViewById(R.id.bp_item_ps_percent_point);
		updateDateView = (TextView) topView.findViewById(R.id.bp_item_ps_update_date);
		infoView = (TextView) topView.findViewById(R.id.bp_item_ps_info);
		adjustView = (TextView) topView.findViewById(R.id.bp_d_info3);
		explainView = (TextView) topView.findViewById(R.id.bp_d_info);
		recommendView = (TextView) topView.findViewById(R.id.bp_d_info2);
		dividerView = (TextView) topView.findViewById(R.id.bp_d_div);
		subtitleView = (TextView) topView.findViewById(R.id.bp_d_subtitle);
		topLayout = (LinearLayout) topView.findViewById(R.id.bp_item_ps_layout);
		itemContainer = (LinearLayout) topView.findViewById(R.id.bp_d_list);		
		ledView.setTextSize(18);
		
		firstTabView = (TextView) topView.findViewById(R.id.tab_all);
		secondTabView = (TextView) topView.findViewById(R.id.tab_myp);
		
		listView = (ListView)findViewById(R.id.new_list_view);

		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.bbs_ps_topbar);
		// Colors and drawables are looked up by skin key through ChartUtils, so the whole header
		// follows the current skin.
		titleLayout.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		topLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_bigdata_policy_detail_lstopbg"));

		ledView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));		
		explainView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		recommendView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		adjustView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		subtitleView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));	
		dividerView.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		
		Drawable adjustDrawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_icon_details_adjust"));
		// setCompoundDrawables draws with the drawable's own bounds, so without this setBounds
		// call the icon would have zero size. The same applies to the two icons below.
		adjustDrawable.setBounds(0, 0, adjustDrawable.getMinimumWidth(), adjustDrawable.getMinimumHeight());
		adjustView.setCompoundDrawables(adjustDrawable, null, null, null);
		
		Drawable explainDrawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_icon_details_explain"));
		explainDrawable.setBounds(0, 0, explainDrawable.getMinimumWidth(), explainDrawable.getMinimumHeight());
		explainView.setCompoundDrawables(explainDrawable, null, null, null);
		
		Drawable recommendDrawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_icon_details_recommend"));
		recommendDrawable.setBounds(0, 0, recommendDrawable.getMinimumWidth(), recommendDrawable.getMinimumHeight());
		recommendView.setCompoundDrawables(recommendDrawable, null, null, null);
		
		// A missing extra yields null, and TextView.setText shows null as empty text.
		Intent i = this.getIntent();
		groupId = i.getStringExtra("group_id");
		policyNameView.setText(i.getStringExtra("policy_name"));
		labelView.setText(i.getStringExtra("label"));
		stockTypeView.setText(i.getStringExtra("stock_type"));
		updateDateView.setText(i.getStringExtra("update_date"));
		tradeFlag = i.getStringExtra("tradeFlag");
				
		String u_time = i.getStringExtra("u_time");		
		
		// Dashes become dots, so "a-b-c" is shown as "a.b.c". An empty or missing value leaves the
		// LED text unchanged.
		if (!CommonUtils.isEmpty(u_time)){
			ledView.setText(u_time.replaceAll("-", "."));	
		}
		
		userAddFlag = i.getStringExtra("userAddFlag");
		
		// Only the exact string "0" gives the first tab the pressed background and blue text. The
		// other tab gets the normal skin style.
		if ("0".equals(userAddFlag)){
			
			firstTabView.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_bigdata_d_brbtn_p"));
			firstTabView.setTextColor(getResources().getColor(R.color.blue_p_c));
			secondTabView.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_bigdata_d_brbtn"));
			secondTabView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
			
		}else{
			
			secondTabView.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_bigdata_d_brbtn_p"));
			secondTabView.setTextColor(getResources().getColor(R.color.blue_p_c));
			firstTabView.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_bigdata_d_brbtn"));
			firstTabView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		}
		
		// Set after the backgrounds, because a background drawable that carries padding replaces
		// the view's padding.
		firstTabView.setPadding(0, 10, 0, 10);
		secondTabView.setPadding(0, 10, 0, 10);
		
		// Added as a non-selectable header before any adapter is set, which older ListView
		// versions require.
		listView.addHeaderView(topView, null, false);
	}
	
	/**
	 * Created during construction, before onCreate runs.
	 */
	Handler handler = new DetailHandler(this);
	
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BackClickListener(this));
		moreButton.setOnClickListener(new MoreClickListener(this));
		leftTextButton.setOnClickListener(new LeftTextClickListener(this));
		rightTextButton.setOnClickListener(new RightTextClickListener(this));
		firstTabView.setOnClickListener(new FirstTabClickListener(this));
		secondTabView.setOnClickListener(new SecondTabClickListener(this));
	}
	
	/**
	 * Wraps the rows in MyViewAdapter and passes the activity's baseHandler. The header added in
	 * initComponets stays above the rows.
	 */
	static void setListAdapter(BigDataPolicyDetailActivity2 activity, List list) {
		activity.listView.setAdapter(new MyViewAdapter(activity, list, 12, activity.baseHandler, "", "", 4));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen with a slide-right transition. Returning true stops the default
		// back handling from running as well; other keys fall through to the superclass.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Null or empty input changes nothing. Otherwise dataList becomes this same list, so any later
	 * edits to its maps are what getSelectedConditions sends. Rows are appended to itemContainer
	 * inside the header; existing rows are not removed first.
	 */
	static void addConditionViews(BigDataPolicyDetailActivity2 activity, List conditions) {
		if (conditions != null && conditions.size() != 0) {
			activity.dataList = conditions;
			LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
			for (int i = 0; i < conditions.size(); i++) {
				HashMap data = (HashMap) conditions.get(i);
				View itemView = inflater.inflate(R.layout.bigdata_policy_cp_itemlayout, null);
				// Each map needs "parameterFlag" (a numeric string), "desc", "parameterOne" and
				// "parameterTwo" (comma-separated), and may carry "isCheck", "param1" and
				// "param2".
				TextView descView = (TextView) itemView.findViewById(2131165934);
				ImageButton expandButton = (ImageButton) itemView.findViewById(2131165935);
				CheckBox checkBox = (CheckBox) itemView.findViewById(2131165952);
				Drawable checkDrawable = activity.getResources()
						.getDrawable(ChartUtils.getSkinDrawableId(activity, "_attention_company_check_style"));
				checkDrawable.setBounds(0, 0, checkDrawable.getMinimumWidth(), checkDrawable.getMinimumHeight());
				checkBox.setButtonDrawable(checkDrawable);
				// The box starts checked only when "isCheck" in the map is "1".
				// getSelectedConditions reads the map, not the box.
				checkBox.setChecked("1".equals(data.get("isCheck")));
				// The listener receives the row index i, which matches the map's position in
				// dataList.
				checkBox.setOnClickListener(new ConditionCheckListener(activity, i));
				
				// Each bar has three value labels, found by the id names
				// bigdata_detail_seek1_tv0..2 and bigdata_detail_seek2_tv0..2 built with
				// getIdentifier.
				TextView[] firstLabels = new TextView[3];
				TextView[] secondLabels = new TextView[3];
				for (int j = 0; j < 3; j++) {
					firstLabels[j] = (TextView) itemView.findViewById(activity.getResources()
							.getIdentifier("bigdata_detail_seek1_tv" + j, "id", activity.getPackageName()));
					secondLabels[j] = (TextView) itemView.findViewById(activity.getResources()
							.getIdentifier("bigdata_detail_seek2_tv" + j, "id", activity.getPackageName()));
				}
				
				RelativeLayout expandLayout = (RelativeLayout) itemView.findViewById(2131165936);
				// The detail area starts collapsed. ExpandTouchListener gets it together with the
				// button.
				expandLayout.setVisibility(View.GONE);
				RelativeLayout firstBarLayout = (RelativeLayout) itemView.findViewById(2131165937);
				RelativeLayout secondBarLayout = (RelativeLayout) itemView.findViewById(2131165944);
				MySeekBar firstBar = (MySeekBar) itemView.findViewById(2131165938);
				MySeekBar secondBar = (MySeekBar) itemView.findViewById(2131165946);
				RelativeLayout firstLabelLayout = (RelativeLayout) itemView.findViewById(2131165940);
				RelativeLayout secondLabelLayout = (RelativeLayout) itemView.findViewById(2131165948);
				
				// Rebuild the progress layers of both seek bars with the themed drawables
				try {
					// Layers are rebuilt by id. Background and secondaryProgress get fixed
					// drawables, and progress gets a new left-anchored horizontal ClipDrawable
					// around the skinned line. Copying the old level keeps the current fill, so a
					// half-filled bar at level 5000 stays half filled.
					LayerDrawable firstLayers = (LayerDrawable) firstBar.getProgressDrawable();
					Drawable[] firstNewLayers = new Drawable[firstLayers.getNumberOfLayers()];
					for (int j = 0; j < firstLayers.getNumberOfLayers(); j++) {
						switch (firstLayers.getId(j)) {
						case android.R.id.background:
							firstNewLayers[j] = activity.getResources().getDrawable(R.drawable.skin3_company_checked);
							break;
						case android.R.id.progress: {
							ClipDrawable oldProgress = (ClipDrawable) firstLayers.getDrawable(j);
							Drawable lineDrawable = activity.getResources()
									.getDrawable(ChartUtils.getSkinDrawableId(activity, "_sk_pd_line"));
							ClipDrawable newProgress = new ClipDrawable(lineDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
							newProgress.setLevel(oldProgress.getLevel());
							firstNewLayers[j] = newProgress;
							break;
						}
						case android.R.id.secondaryProgress:
							firstNewLayers[j] = activity.getResources().getDrawable(R.drawable.skin3_company_del);
							break;
						default:
							break;
						}
					}
					// Swaps in the skinned thumb for the first bar. The second bar repeats the
					// same steps with "_sk_pd_line2" and "_sk_toptv2".
					firstBar.setProgressDrawable(new LayerDrawable(firstNewLayers));
					firstBar.resetThumDrawable(activity.getApplicationContext(),
							ChartUtils.getSkinDrawableId(activity, "_sk_toptv"));
					
					LayerDrawable secondLayers = (LayerDrawable) secondBar.getProgressDrawable();
					Drawable[] secondNewLayers = new Drawable[secondLayers.getNumberOfLayers()];
					for (int j = 0; j < secondLayers.getNumberOfLayers(); j++) {
						switch (secondLayers.getId(j)) {
						case android.R.id.background:
							secondNewLayers[j] = activity.getResources().getDrawable(R.drawable.skin3_company_checked);
							break;
						case android.R.id.progress: {
							ClipDrawable oldProgress = (ClipDrawable) secondLayers.getDrawable(j);
							Drawable lineDrawable = activity.getResources()
									.getDrawable(ChartUtils.getSkinDrawableId(activity, "_sk_pd_line2"));
							ClipDrawable newProgress = new ClipDrawable(lineDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
							newProgress.setLevel(oldProgress.getLevel());
							secondNewLayers[j] = newProgress;
							break;
						}
						case android.R.id.secondaryProgress:
							secondNewLayers[j] = activity.getResources().getDrawable(R.drawable.skin3_company_del);
							break;
						default:
							break;
						}
					}
					secondBar.setProgressDrawable(new LayerDrawable(secondNewLayers));
					secondBar.resetThumDrawable(activity.getApplicationContext(),
							ChartUtils.getSkinDrawableId(activity, "_sk_toptv2"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				String flag = (String) data.get("parameterFlag");
				String desc = (String) data.get("desc");
				// Both strings are split before the flag is checked, so they must be present even
				// for flag 0. For example, "1,3,5" gives three stops.
				String[] firstValues = ((String) data.get("parameterOne")).split(",");
				String[] secondValues = ((String) data.get("parameterTwo")).split(",");
				// Each bar's listener receives the opposite bar plus the row's index, value
				// arrays, checkbox, map, description and labels.
				firstBar.setOnSeekBarChangeListener(new FirstSeekBarListener(activity, secondBar, i, firstValues, secondValues, checkBox, data, desc, descView, firstLabels, firstBar));
				secondBar.setOnSeekBarChangeListener(new SecondSeekBarListener(activity, firstBar, i, firstValues, secondValues, checkBox, data, desc, descView, secondLabels, secondBar));
				
				// 0 means no parameter, 1 means one bar and 2 means two bars. Other numbers leave
				// the bar layouts at their inflated visibility. A non-numeric flag throws and
				// stops the remaining rows.
				switch (Integer.parseInt(flag)) {
				case 0:
					// A condition without parameters has nothing to expand, so only its plain
					// description is shown.
					expandButton.setVisibility(View.GONE);
					descView.setText(desc);
					break;
				case 1: {
					// Splits on the literal "[arg1]", with the brackets escaped for the regex. For
					// desc "below [arg1] times" and param1 "20", the text becomes "below " + bold
					// big colored "20" + " times". desc must contain the marker once, with text
					// after it.
					String[] descParts = desc.split("\\[arg1\\]");
					descView.setText(Html.fromHtml(new StringBuilder(String.valueOf(descParts[0])).append("<font color=")
							.append(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"))
							.append("><b><big>").append((String) data.get("param1")).append("</big></b></font>")
							.append(descParts[1]).toString()));
					firstBarLayout.setVisibility(View.VISIBLE);
					firstLabelLayout.setVisibility(View.VISIBLE);
					// Only two values: move the second label to the right edge
					if (firstValues.length == 2) {
						// A fresh wrap_content params object drops the label's earlier layout
						// rules and keeps only right alignment.
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
						params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						firstLabels[1].setLayoutParams(params);
						firstLabels[2].setVisibility(View.GONE);
						// With two values the stops are progress 0 and 10. With three values the
						// code below uses 0, 10 and 20.
						firstBar.setMax(10);
					}
					// The label whose value equals param1 as a float moves the bar to its stop
					// (j*10). That label is then hidden, and SetValue passes the value to the bar.
					// For values "1,3,5" and param1 "3", j is 1, so progress is 10 and label "3"
					// is hidden. An empty param1 leaves every label visible. At most three values
					// fit the labels.
					for (int j = 0; j < firstValues.length; j++) {
						firstLabels[j].setText(firstValues[j]);
						if (!CommonUtils.isEmpty((String) data.get("param1"))
								&& Float.parseFloat((String) data.get("param1")) == Float.parseFloat(firstValues[j])) {
							switch (j) {
							case 0:
								firstBar.setProgress(0);
								break;
							case 1:
								firstBar.setProgress(10);
								break;
							case 2:
								firstBar.setProgress(20);
								break;
							default:
								break;
							}
							firstBar.SetValue((String) data.get("param1"));
							firstLabels[j].setVisibility(View.GONE);
						}
					}
					break;
				}
				case 2: {
					// The part after "[arg1]" is split again on "[arg2]". For example, "from
					// [arg1] to [arg2] days" with param1 "5" and param2 "30" highlights both
					// numbers in place.
					String[] descParts = desc.split("\\[arg1\\]");
					String[] tailParts = descParts[1].split("\\[arg2\\]");
					descView.setText(Html.fromHtml(new StringBuilder(String.valueOf(descParts[0])).append("<font color=")
							.append(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"))
							.append("><b><big>").append((String) data.get("param1")).append("</big></b></font>")
							.append(tailParts[0]).append("<font color=")
							.append(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"))
							.append("><b><big>").append((String) data.get("param2")).append("</big></b></font>")
							.append(tailParts[1]).toString()));
					firstBarLayout.setVisibility(View.VISIBLE);
					secondBarLayout.setVisibility(View.VISIBLE);
					firstLabelLayout.setVisibility(View.VISIBLE);
					secondLabelLayout.setVisibility(View.VISIBLE);
					// Each bar switches to the two-stop layout on its own, based only on its own
					// value count.
					if (firstValues.length == 2) {
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
						params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						firstLabels[1].setLayoutParams(params);
						firstLabels[2].setVisibility(View.GONE);
						firstBar.setMax(10);
					}
					if (secondValues.length == 2) {
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
						params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						secondLabels[1].setLayoutParams(params);
						secondLabels[2].setVisibility(View.GONE);
						secondBar.setMax(10);
					}
					for (int j = 0; j < firstValues.length; j++) {
						firstLabels[j].setText(firstValues[j]);
						if (!CommonUtils.isEmpty((String) data.get("param1"))
								&& Float.parseFloat((String) data.get("param1")) == Float.parseFloat(firstValues[j])) {
							switch (j) {
							case 0:
								firstBar.setProgress(0);
								break;
							case 1:
								firstBar.setProgress(10);
								break;
							case 2:
								firstBar.setProgress(20);
								break;
							default:
								break;
							}
							firstBar.SetValue((String) data.get("param1"));
							firstLabels[j].setVisibility(View.GONE);
						}
					}
					// Uses the same matching as the first bar, but with param2 and the second
					// labels.
					for (int j = 0; j < secondValues.length; j++) {
						secondLabels[j].setText(secondValues[j]);
						if (!CommonUtils.isEmpty((String) data.get("param2"))
								&& Float.parseFloat((String) data.get("param2")) == Float.parseFloat(secondValues[j])) {
							switch (j) {
							case 0:
								secondBar.setProgress(0);
								break;
							case 1:
								secondBar.setProgress(10);
								break;
							case 2:
								secondBar.setProgress(20);
								break;
							default:
								break;
							}
							secondBar.SetValue((String) data.get("param2"));
							secondLabels[j].setVisibility(View.GONE);
						}
					}
					break;
				}
				default:
					break;
				}
				itemView.setOnTouchListener(new ItemTouchListener(activity));
				expandButton.setOnTouchListener(new ExpandTouchListener(activity, expandLayout, expandButton));
				// The row goes into the header's container, not into the ListView adapter.
				activity.itemContainer.addView(itemView);
			}
		}
	}
	
	/**
	 * dataStr is the JSON array of getSelectedConditions(). userAddFlag is sent as read from the
	 * Intent, without onCreate's empty-to-"0" substitution. SubmitParseHandler and
	 * SubmitErrorHandler receive the outcome.
	 */
	static void submitConditions(BigDataPolicyDetailActivity2 activity) {
		JSONObjectAsyncTasker asyncTasker = new JSONObjectAsyncTasker(activity,
				UrlConstants.userBuildPolicyInfoUrl, new SubmitParseHandler(activity), new SubmitErrorHandler(activity), true);
		asyncTasker.execute(new HashMap[] { RequestParamUtil.toMap(
				new String[] { "userId", "dataStr", "userAddFlag"},
				new String[] {SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
						new JSONArray(activity.getSelectedConditions()).toString(), activity.userAddFlag }) });
	}
	
	/**
	 * Walks dataList in order and keeps only maps whose isCheck is "1". Each result has cond_id
	 * taken from policyId, plus parameter keys by flag: "0" gives param "", "1" gives
	 * param=param1, "2" gives param1 and param2, and any other flag gives only cond_id. For flag
	 * "2", policyId 7 and params "5"/"30", the result is {cond_id:7, param1:5, param2:30}. An
	 * empty dataList yields an empty list.
	 */
	public final List getSelectedConditions(){
		List list = new ArrayList();
		
		for(int i = 0; i < dataList.size(); i++){
			Map data = (Map)dataList.get(i);
			if ("1".equals(data.get("isCheck"))){
				
				Map map = new HashMap();
				map.put("cond_id", data.get("policyId"));
				
				String pf = (String) data.get("parameterFlag");
				
				if ("0".equals(pf)){
					map.put("param", "");
				}else if ("1".equals(pf)){
					map.put("param", data.get("param1"));
				}else if ("2".equals(pf)){
					map.put("param1", data.get("param1"));
					map.put("param2", data.get("param2"));
				}
				
				list.add(map);
			}
		}
		
		return list;
	}
	
	/**
	 * Posts userId, groupId and tradeFlag as name-value pairs to saveMyStockPickPolicyGroupUrl.
	 * GroupPostCallback handles the response.
	 */
	static void postGroupRequest(BigDataPolicyDetailActivity2 activity) {
		new PostImgAsyncTasker(activity, UrlConstants.saveMyStockPickPolicyGroupUrl, new GroupPostCallback(activity))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "userId", "groupId", "tradeFlag" },
						new String[] { SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
								activity.groupId, activity.tradeFlag }) });
	}
	
	/**
	 * Builds a styled dialog from the ledview layout with the zq_def message. The OK and cancel
	 * listeners receive the dialog. The outside-touch listener receives both the content layout
	 * and the dialog, and the content layout gets its own touch listener.
	 */
	static void showConfirmDialog(BigDataPolicyDetailActivity2 activity) {
		Dialog dialog = new Dialog(activity, 2131361799);
		View dialogView = LayoutInflater.from(activity).inflate(R.layout.ledview, null);
		LinearLayout contentLayout = (LinearLayout) dialogView.findViewById(2131166444);
		((TextView) dialogView.findViewById(2131166445)).setText(activity.getResources().getString(R.string.zq_def));
		Button confirmButton = (Button) dialogView.findViewById(2131166447);
		Button cancelButton = (Button) dialogView.findViewById(2131166446);
		dialog.setContentView(dialogView);
		dialog.show();
		confirmButton.setOnClickListener(new ConfirmDialogOkListener(activity, dialog));
		cancelButton.setOnClickListener(new ConfirmDialogCancelListener(activity, dialog));
		dialogView.setOnTouchListener(new ConfirmOutsideTouchListener(activity, contentLayout, dialog));
		contentLayout.setOnTouchListener(new ConfirmContentTouchListener(activity));
		dialog.show();
	}
	
	static void showTitleDialog(BigDataPolicyDetailActivity2 activity) {
		// The new dialog is stored in editDialog before it is shown. The close, clear,
		// text-watcher, publish and touch listeners are built from the activity plus the relevant
		// view, never the dialog.
		activity.editDialog = new Dialog(activity, 2131361799);
		View dialogView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.bigdata_policy_detail_listitem, null);
		EmojiconEditText titleText = (EmojiconEditText) dialogView.findViewById(2131165955);
		ImageButton closeButton = (ImageButton) dialogView.findViewById(2131165957);
		ImageButton publishButton = (ImageButton) dialogView.findViewById(2131165958);
		ImageButton clearButton = (ImageButton) dialogView.findViewById(2131165956);
		RelativeLayout contentLayout = (RelativeLayout) dialogView.findViewById(2131165953);
		RelativeLayout inputLayout = (RelativeLayout) dialogView.findViewById(2131165954);
		// The clear button starts hidden. TitleTextWatcher receives it along with text changes.
		clearButton.setVisibility(View.GONE);
		inputLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_bigdata_owndialog_etbg"));
		publishButton.setImageResource(ChartUtils.getSkinDrawableId(activity, "_button_build_publishbg"));
		titleText.setPadding(20, 0, 20, 0);
		// Puts the cursor at the end of any existing text.
		titleText.setSelection(titleText.getText().length());
		activity.editDialog.setContentView(dialogView);
		activity.editDialog.show();
		closeButton.setOnClickListener(new TitleDialogCloseListener(activity));
		clearButton.setOnClickListener(new TitleClearListener(activity, titleText));
		titleText.addTextChangedListener(new TitleTextWatcher(activity, clearButton));
		publishButton.setOnClickListener(new TitlePublishListener(activity, titleText));
		dialogView.setOnTouchListener(new TitleOutsideTouchListener(activity, contentLayout));
		contentLayout.setOnTouchListener(new TitleContentTouchListener(activity));
	}
	
	/**
	 * Sends the title twice: "title" is the sanitized, trimmed text, and "baseTitle" is the raw
	 * title's bytes base64-encoded. Any exception while building or starting the request,
	 * including a null title reaching getBytes, is printed and the request is skipped.
	 * SavePolicyCallback handles the response.
	 */
	static void savePolicy(BigDataPolicyDetailActivity2 activity, String title, String dataStr) {
		try {
			new PostImgAsyncTasker(activity, UrlConstants.savePolicyUrl, new SavePolicyCallback(activity))
					.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "userId", "title", "dataStr",
							"baseTitle", "tradeFlag" },
							new String[] { SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
									TextSanitizer.removeInvalidChars(title).trim(), dataStr, CryptoUtils.base64Encode(title.getBytes()),
									activity.tradeFlag }) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
