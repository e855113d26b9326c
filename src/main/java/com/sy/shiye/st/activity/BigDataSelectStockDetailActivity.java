/*
 * Shows the detail screen for one stock-selection policy, built much like the fund detail screen.
 * A header inflated into the list holds the policy name, skinned icons and colours, two restyled
 * MySeekBar controls with three label views each, and the add and remove buttons. onCreate reads
 * the cond_id and userAddFlag extras through initComponets, then posts to
 * UrlConstants.policyInterUrl with empty param1 and param2. reloadDetail repeats that request
 * using the param1Value, param2Value and userAddFlag fields as they stand when called, so whatever
 * sets those fields beforehand decides the next query.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.LEDView;
import com.sy.shiye.st.ui.MySeekBar;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class BigDataSelectStockDetailActivity extends BaseActivity{
	private ImageButton  backButton;
	RelativeLayout seekRowOne,seekRowTwo;
	private TextView  policyNameView,headerTextView;
	
	TextView labelView,summaryView,headerBgView,updateFreqView,valueView,itemView,addButton, removeButton;
	private TextView adjustView,explainView,recommendView;
	
	/**
	 * Three label TextViews per seek bar, looked up by generated resource name in initComponets.
	 */
	TextView[] seekOneLabels,seekTwoLabels;
	MySeekBar seekBarOne;
	MySeekBar seekBarTwo;
	
	LEDView ledView;
	ListView listView;
	/**
	 * conditionId holds the cond_id extra and is sent as policyId; userAddFlag holds the raw
	 * extra, which may be null.
	 */
	String conditionId,userAddFlag;
	RelativeLayout seekPanelOne,seekPanelTwo,extraPanel;
	String[] seekOptions,seekBarOptions; 
	String extraText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bigdata_moneydetaillist);
		initComponets();
		addListener();
		
		
		// This runs after initComponets has read conditionId and userAddFlag. The first request
		// sends param1 and param2 as empty strings, matching the starting values of param1Value
		// and param2Value. A null or empty flag is sent as "0".
		new JSONObjectAsyncTasker(BigDataSelectStockDetailActivity.this, UrlConstants.policyInterUrl,
				new StockDetailResultCallback(this), new StockDetailJsonMapper(this), true).execute(
				RequestParamUtil.toMap(new String[]{"userId", "policyId", "param1", "param2","userAddFlag"}, 
						new String[]{ SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),conditionId ,"","",CommonUtils.isEmpty(userAddFlag)?"0":userAddFlag}));
	}

	@Override
	protected void initComponets() {
		
		backButton  = (ImageButton) findViewById(R.id.title_left_btn);
		
		// Uses the second header layout, which holds the seek bars and their panels as well as the
		// adjust entry; every header child must be looked up through headerView.
		View headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bigdata_moneylist_head2, null);
		policyNameView = (TextView)headerView.findViewById(R.id.bigdata_policy_name);
		labelView = (TextView)headerView.findViewById(R.id.bigdata_policy_time);
		updateFreqView = (TextView)headerView.findViewById(R.id.bigdata_policy_update);
		ledView = (LEDView)headerView.findViewById(R.id.bigdata_money_ledview);
		valueView = (TextView)headerView.findViewById(R.id.bigdata_policy_value);
		itemView =(TextView)headerView.findViewById(R.id.bigdata_selectstock_itemvalue);
		adjustView =(TextView)headerView.findViewById(R.id.bigdata_selectstock_lv_1view);
		
		explainView =(TextView)headerView.findViewById(R.id.bigdata_selectstock_explain);
		
		recommendView =(TextView)headerView.findViewById(R.id.bigdata_selectstock_recommend);
		
		headerBgView = (TextView)headerView.findViewById(R.id.lv_header_view);
		headerTextView =(TextView)headerView.findViewById(R.id.bigdata_selectstock_headertext);
		
		listView = (ListView) findViewById(R.id.mylistView);
		((TextView) findViewById(R.id.title_name)).setText(getResources().getString(R.string.title_bigdata_money_detail));
		
		
		
		summaryView =(TextView)headerView.findViewById(R.id.summary_tv);
		seekBarOne =(MySeekBar) headerView.findViewById(R.id.seekbar_1);
		seekBarTwo =(MySeekBar)headerView.findViewById(R.id.seekbar_2);
		
		ledView.setTextSize(18);
		
		addButton = (TextView)headerView.findViewById(R.id.bigdata_selectstock_add);
		removeButton = (TextView)headerView.findViewById(R.id.bigdata_selectstock_remove);
		
		seekPanelOne = (RelativeLayout)headerView.findViewById(R.id.lt1);
		seekPanelTwo = (RelativeLayout)headerView.findViewById(R.id.lt2);
		
		extraPanel = (RelativeLayout)headerView.findViewById(R.id.bigdata_detail_extra_rl);
		// Starts hidden; no method in this class makes it visible.
		extraPanel.setVisibility(View.GONE);
		
		seekOneLabels = new TextView[3];
		seekTwoLabels = new TextView[3];
		// Looks the labels up by name; for example, i = 1 gives bigdata_detail_seek1_tv1 and
		// bigdata_detail_seek2_tv1. getIdentifier returns 0 for a missing name, and
		// findViewById(0) then leaves null in that slot.
		for(int i = 0; i < 3; i++){
			seekOneLabels[i] = (TextView)headerView.findViewById(getResources().getIdentifier("bigdata_detail_seek1_tv"+i, "id", getPackageName()));
			seekTwoLabels[i] = (TextView)headerView.findViewById(getResources().getIdentifier("bigdata_detail_seek2_tv"+i, "id", getPackageName()));
		}
		
		seekRowOne = (RelativeLayout)headerView.findViewById(R.id.lt1_row);
		seekRowTwo = (RelativeLayout)headerView.findViewById(R.id.lt2_row);
		
		
		((RelativeLayout)findViewById(R.id.title_layout)).setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		ledView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		explainView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		recommendView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		adjustView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		
		headerTextView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		headerBgView.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		
		/*
		 * 修正button的图标
		 */
		Drawable adjustDrawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_icon_details_adjust"));
		// Bounds must be set before setCompoundDrawables, which draws at the drawable's bounds;
		// without them the icon is 0 by 0. The explain and recommend icons below repeat the same
		// steps.
		adjustDrawable.setBounds(0, 0, adjustDrawable.getMinimumWidth(), adjustDrawable.getMinimumHeight());
		adjustView.setCompoundDrawables(adjustDrawable, null, null, null);
		
		Drawable explainDrawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_icon_details_explain"));
		explainDrawable.setBounds(0, 0, explainDrawable.getMinimumWidth(), explainDrawable.getMinimumHeight());
		explainView.setCompoundDrawables(explainDrawable, null, null, null);
		
		Drawable recommendDrawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_icon_details_recommend"));
		recommendDrawable.setBounds(0, 0, recommendDrawable.getMinimumWidth(), recommendDrawable.getMinimumHeight());
		recommendView.setCompoundDrawables(recommendDrawable, null, null, null);
		
		
		
		Intent it = getIntent();
		
		// Read after the views are built; conditionId is used only as the policyId request
		// parameter.
		conditionId = it.getStringExtra("cond_id");
		
		policyNameView.setText(it.getStringExtra("policy_name"));
		
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
		
		// Rebuilds each seek bar's progress LayerDrawable so it uses skin drawables. Any exception
		// prints a stack trace and skips the rest of this block: a failure on seekBarOne also
		// leaves seekBarTwo unstyled, while the rest of screen setup continues.
		try {
			LayerDrawable ld = (LayerDrawable) seekBarOne.getProgressDrawable();
			Drawable[] drawArray = new Drawable[ld.getNumberOfLayers()];
			// Each layer is replaced according to its id. Secondary progress and background get
			// fixed drawables and progress gets a skinned one; a layer with any other id leaves
			// null at that index. The new array keeps the old layer order, so the draw order is
			// unchanged.
			for (int i = 0; i < ld.getNumberOfLayers(); i++) {
				int id = ld.getId(i);
				switch (id) {
				case android.R.id.secondaryProgress: {
					drawArray[i] = getResources().getDrawable(R.drawable.seek_bar_second);
					break;
				}
				case android.R.id.background: {
					drawArray[i] = getResources().getDrawable(R.drawable.seek_bar);
					break;
				}
				case android.R.id.progress: {
					// The skin drawable is wrapped in a left-gravity horizontal ClipDrawable and
					// given the old clip's level, so the visible fill does not jump. Levels run
					// from 0 to 10000; for example, level 2500 shows the left quarter.
					ClipDrawable ClipDrawable1 = (ClipDrawable) ld.getDrawable(i);
					Drawable d = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_sk_pd_line"));
					ClipDrawable ClipDrawable2 = new ClipDrawable(d, Gravity.LEFT, ClipDrawable.HORIZONTAL);
					ClipDrawable2.setLevel(ClipDrawable1.getLevel());
					drawArray[i] = ClipDrawable2;
					break;
				}
				default:
					break;
				}
			}
			// setProgressDrawable is needed because filling drawArray does not change the drawable
			// the seek bar already holds.
			LayerDrawable layer = new LayerDrawable(drawArray);
			seekBarOne.setProgressDrawable(layer);
			
			// The thumb is swapped as well, through MySeekBar's own resetThumDrawable, using the
			// first bar's skin drawable.
			seekBarOne.resetThumDrawable(getApplicationContext(), ChartUtils.getSkinDrawableId(this, "_sk_toptv"));
			
			
			
			
			// Same rebuild for seekBarTwo; only the _sk_pd_line2 progress skin and the _sk_toptv2
			// thumb differ.
			LayerDrawable ld2 = (LayerDrawable) seekBarTwo.getProgressDrawable();
			Drawable[] drawArray2 = new Drawable[ld2.getNumberOfLayers()];
			for (int i = 0; i < ld2.getNumberOfLayers(); i++) {
				int id = ld2.getId(i);
				switch (id) {
				case android.R.id.secondaryProgress: {
					drawArray2[i] = getResources().getDrawable(R.drawable.seek_bar_second);
					break;
				}
				case android.R.id.background: {
					drawArray2[i] = getResources().getDrawable(R.drawable.seek_bar);
					break;
				}
				case android.R.id.progress: {
					ClipDrawable ClipDrawable1 = (ClipDrawable) ld2.getDrawable(i);
					Drawable d = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_sk_pd_line2"));
					ClipDrawable ClipDrawable2 = new ClipDrawable(d, Gravity.LEFT, ClipDrawable.HORIZONTAL);
					ClipDrawable2.setLevel(ClipDrawable1.getLevel());
					drawArray2[i] = ClipDrawable2;
					break;
				}
				default:
					break;
				}
			}
			LayerDrawable layer2 = new LayerDrawable(drawArray2);
			seekBarTwo.setProgressDrawable(layer2);
			
			seekBarTwo.resetThumDrawable(getApplicationContext(), ChartUtils.getSkinDrawableId(this, "_sk_toptv2"));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Only an exact "0" gives the add button the pressed look. Null, empty or any other value
		// gives that look to the remove button instead.
		userAddFlag = it.getStringExtra("userAddFlag");
		if("0".equals(userAddFlag)){
			addButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this,  "_bigdata_d_brbtn_p"));
			addButton.setTextColor(getResources().getColor(R.color.company_nav_fontcolor_p));
			
			removeButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this,  "_bigdata_d_brbtn"));
			removeButton.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		}else{
			removeButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this,  "_bigdata_d_brbtn_p"));
			removeButton.setTextColor(getResources().getColor(R.color.company_nav_fontcolor_p));
			
			addButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this,  "_bigdata_d_brbtn"));
			addButton.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		}
		
	
		// Padding is set after setBackgroundResource, which can overwrite padding with the
		// background drawable's own padding.
		addButton.setPadding(0, 10, 0, 10);
		removeButton.setPadding(0, 10, 0, 10);
		// The header is attached before any adapter exists and is marked not selectable, so it
		// never acts as a list item.
		listView.addHeaderView(headerView,null,false);
	}

	
	/**
	 * Field initializers run when the activity object is constructed, so this handler exists
	 * before onCreate, even though it is declared further down.
	 */
	Handler messageHandler = new SelectStockTabHandler(this);
	
	@Override
	protected void addListener() {
		//返回按钮的点击事件
		backButton.setOnClickListener(new SelectStockCloseListener(this));
		seekBarOne.setOnSeekBarChangeListener(new PolicyOneSeekBarListener(this));
		seekBarTwo.setOnSeekBarChangeListener(new PolicyTwoSeekBarListener(this));
		
		// Here the add and remove controls respond to touch events, not clicks as on the fund
		// detail screen.
		addButton.setOnTouchListener(new ModeZeroTouchListener(this));
		removeButton.setOnTouchListener(new ModeOneTouchListener(this));
	}

	/**
	 * Swaps in a new MyViewAdapter over list with the activity's baseHandler. The header stays,
	 * because ListView keeps header views across setAdapter calls.
	 */
	static void setViewAdapter(BigDataSelectStockDetailActivity activity, List list, String param) {
		activity.listView.setAdapter(new MyViewAdapter(activity, list, 6, activity.baseHandler, param, "", 4));
	}

	/**
	 * Works like setViewAdapter but with MyListViewAdapter and its own type code; the last helper
	 * called decides the adapter.
	 */
	static void setListViewAdapter(BigDataSelectStockDetailActivity activity, List list, String param) {
		activity.listView.setAdapter(new MyListViewAdapter(activity, list, 11, activity.baseHandler, param, "", 4));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes Back on key-down and finishes with a slide animation; overridePendingTransition
		// must follow finish directly to apply to this exit.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Repeats the policy request, but sends param1Value, param2Value and userAddFlag exactly as
	 * they stand, with no "0" in place of an empty flag. The reply goes to ListResultCallback and
	 * SelectStockDetailParser.
	 */
	static void reloadDetail(BigDataSelectStockDetailActivity activity) {
		new JSONObjectAsyncTasker(activity, UrlConstants.policyInterUrl,
				new ListResultCallback(activity), new SelectStockDetailParser(activity), true).execute(
				RequestParamUtil.toMap(new String[]{"userId", "policyId", "param1", "param2","userAddFlag"}, 
						new String[]{ SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),activity.conditionId ,activity.param1Value,activity.param2Value,activity.userAddFlag}));
	}

	int selectedOrder,selectedIndex;
	
	/**
	 * Both start empty, so a reload before either changes sends the same empty param1 and param2
	 * as the first request.
	 */
	String param1Value ="",param2Value = "";
	
	boolean pendingRefresh = false;
}
