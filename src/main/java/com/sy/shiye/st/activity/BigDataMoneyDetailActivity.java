/*
 * Shows the detail screen for one fund strategy. A header is inflated into the list and filled
 * from the launching Intent with the name, label and update frequency, then tinted with skin
 * colours; a request to UrlConstants.fundPolicyDetailUrl supplies the rest. initComponets must run
 * before that request, because it reads the strategy_conditions and userAddFlag extras that the
 * request sends. The package-private static helpers let other classes in the package set either
 * adapter on the list, or re-issue the request through reloadDetail with a different callback and
 * parser.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class BigDataMoneyDetailActivity extends BaseActivity{
	private ImageButton  backButton;
	private TextView  policyNameView,strategyLabelView,updateFreqView,headerTextView;
	
	TextView headerBgView,itemValueView,addButton, removeButton;
	private TextView explainView,recommendView;
	LEDView ledView;
	ListView listView;
	/**
	 * Filter string from the strategy_conditions extra, sent as the conditions parameter by both
	 * onCreate and reloadDetail.
	 */
	String strategyConditions;
	/**
	 * Raw userAddFlag extra, which may be null or empty; each request sends "0" in that case.
	 */
	String userAddFlag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bigdata_moneydetaillist);
		initComponets();
		addListener();
		
		
		// This runs after initComponets, so strategyConditions and userAddFlag are already read.
		// userId comes from the USER_INFO shared preferences. A null or empty flag is sent as "0",
		// so a missing extra and "0" produce the same request. The final true fills the slot that
		// BigdataTypeDetailActivity.loadData fills with its isShowProgressBar argument.
		new JSONObjectAsyncTaskerForNews(BigDataMoneyDetailActivity.this, UrlConstants.fundPolicyDetailUrl,  new MoneyDetailCallback(this) ,
				new MoneyDetailParser(this), true).execute(RequestParamUtil.toMap(new String[]{"userId", "conditions", "userAddFlag" }, 
					new String[]{ SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),strategyConditions ,CommonUtils.isEmpty(userAddFlag)?"0":userAddFlag}));
	}


	@Override
	protected void initComponets() {
		
		backButton  = (ImageButton) findViewById(R.id.title_left_btn);
		
		// Inflated with no parent, so the header sits outside the activity layout until
		// addHeaderView attaches it at the end of this method; its children must be found through
		// headerView, not the activity.
		View headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bigdata_moneylist_head, null);
		policyNameView = (TextView)headerView.findViewById(R.id.bigdata_policy_name);
		strategyLabelView = (TextView)headerView.findViewById(R.id.bigdata_policy_time);
		ledView = (LEDView)headerView.findViewById(R.id.bigdata_money_ledview);
		updateFreqView = (TextView)headerView.findViewById(R.id.bigdata_policy_update);
		itemValueView =(TextView)headerView.findViewById(R.id.bigdata_selectstock_itemvalue);
		explainView =(TextView)headerView.findViewById(R.id.bigdata_selectstock_explain);
		recommendView =(TextView)headerView.findViewById(R.id.bigdata_selectstock_recommend);
		
		headerBgView = (TextView)headerView.findViewById(R.id.lv_header_view);
		headerTextView =(TextView)headerView.findViewById(R.id.bigdata_selectstock_headertext);
		
		listView = (ListView) findViewById(R.id.mylistView);
		((TextView) findViewById(R.id.title_name)).setText(getResources().getString(R.string.title_bigdata_money_detail));
		
		ledView.setTextSize(18);
		
		addButton = (TextView)headerView.findViewById(R.id.bigdata_selectstock_add);
		removeButton = (TextView)headerView.findViewById(R.id.bigdata_selectstock_remove);
		
		((RelativeLayout)findViewById(R.id.title_layout)).setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		// Uses the same skin colour key as the title bar just above; the LED text, the explain and
		// recommend texts, the header text and the header background all share it, so one skin
		// colour changes them together.
		ledView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		
		explainView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		recommendView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		headerTextView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		headerBgView.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		
		/*
		 * 修正button的图标
		 */
		Drawable explainDrawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_icon_details_explain"));
		// setCompoundDrawables draws at the drawable's own bounds, so without this setBounds the
		// icon would be 0 by 0 and never show; the minimum size is used as the drawn size.
		explainDrawable.setBounds(0, 0, explainDrawable.getMinimumWidth(), explainDrawable.getMinimumHeight());
		explainView.setCompoundDrawables(explainDrawable, null, null, null);
		
		Drawable recommendDrawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_icon_details_recommend"));
		recommendDrawable.setBounds(0, 0, recommendDrawable.getMinimumWidth(), recommendDrawable.getMinimumHeight());
		recommendView.setCompoundDrawables(recommendDrawable, null, null, null);
		
		
		
		// Extras are read only after the header views exist, because three of them go straight
		// into those views.
		Intent it = getIntent();
		
		strategyConditions = it.getStringExtra("strategy_conditions");
		policyNameView.setText(it.getStringExtra("policy_name"));
		updateFreqView.setText(it.getStringExtra("update_feq"));
		strategyLabelView.setText(it.getStringExtra("strategy_label"));
		
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
		
		userAddFlag = it.getStringExtra("userAddFlag");
		// "0", null or empty marks the add button with the pressed ("_p") look, matching the "0"
		// sent in the request. Any other value marks the remove button instead.
		if(CommonUtils.isEmpty(userAddFlag) || "0".equals(userAddFlag)){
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
		// Padding is set after the backgrounds, because setBackgroundResource can replace a view's
		// padding with the background drawable's own padding.
		addButton.setPadding(0, 10, 0, 10);
		removeButton.setPadding(0, 10, 0, 10);
		
		// The header is attached before any adapter is set, since older Android versions reject
		// addHeaderView after setAdapter. The false marks the header row as not selectable, so
		// taps on it do not count as item clicks.
		listView.addHeaderView(headerView,null,false);
	}


	@Override
	protected void addListener() {
		//返回按钮的点击事件
		backButton.setOnClickListener(new MoneyDetailCloseListener(this));
		
		addButton.setOnClickListener(new MoneyDetailFirstTabListener(this));
		removeButton.setOnClickListener(new MoneyDetailSecondTabListener(this));
	}

	/**
	 * Replaces the list's adapter with a new MyViewAdapter over list, passing the activity's
	 * baseHandler and param through. The header stays in place, because ListView keeps header
	 * views across setAdapter calls.
	 */
	static void setViewAdapter(BigDataMoneyDetailActivity activity, List list, String param) {
		activity.listView.setAdapter(new MyViewAdapter(activity, list, 36, activity.baseHandler, param, "", 5));
	}

	/**
	 * Works like setViewAdapter but builds a MyListViewAdapter with its own type code; whichever
	 * helper runs last decides the list's adapter.
	 */
	static void setListViewAdapter(BigDataMoneyDetailActivity activity, List list, String param) {
		activity.listView.setAdapter(new MyListViewAdapter(activity, list, 37, activity.baseHandler, param, "", 5));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down half of Back is handled. overridePendingTransition comes right after
		// finish so the slide applies to this exit, and returning true stops the default Back
		// handling from running as well.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Sends the same request as onCreate, reading strategyConditions and userAddFlag as they stand
	 * when called, but hands the reply to MoneyDetailListCallback and MoneyDetailListParser. An
	 * empty or null flag is still sent as "0".
	 */
	static void reloadDetail(BigDataMoneyDetailActivity activity) {
		new JSONObjectAsyncTaskerForNews(activity, UrlConstants.fundPolicyDetailUrl, new MoneyDetailListCallback(activity),
				new MoneyDetailListParser(activity), true).execute(RequestParamUtil.toMap(new String[]{"userId", "conditions", "userAddFlag" }, 
					new String[]{ SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),activity.strategyConditions ,CommonUtils.isEmpty(activity.userAddFlag)?"0":activity.userAddFlag}));
	}
}
