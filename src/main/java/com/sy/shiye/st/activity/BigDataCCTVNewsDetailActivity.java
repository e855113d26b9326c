/*
 * Detail screen for one policy item chosen by the intent extras: onCreate binds and skins the
 * views, wires the click listeners, and then requests the detail through loadDetail. The request
 * goes through JSONObjectAsyncTasker with CctvNewsDetailParser and CctvNewsDetailCallback, both of
 * which receive this activity. The static setViewAdapter and setListViewAdapter let code outside
 * the instance put results into scrollListView. The add and remove buttons act as a two-state
 * toggle, and userAddFlag decides which side is highlighted.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.LEDView;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class BigDataCCTVNewsDetailActivity extends BaseActivity{

	private ImageButton backButton;
	private TextView titleView;
	TextView sourceView;
	TextView timeView;
	TextView contentView;
	
	RelativeLayout bottomLayout;
	TextView summaryView;
	private TextView commentView;
	
	TextView dateView;
	TextView indicatorView;
	private TextView statusView;
	LEDView ledView;
	private TextView explainView;
	private TextView recommendView;
	private TextView adjustView;
	private TextView bullishPlateView;
	
	MyScrollListView scrollListView;
	
	String condId = "";
	private String viewFlag;
	String userAddFlag;
	TextView addButton;
	TextView removeButton;
	
	ImageView iconViews[];
	TextView iconTextViews[];
	
	private Handler messageHandler = new BigDataCCTVNewsDetailHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.bigdata_cctvnews_detail_layout);
		
		// initComponets must run before addListener and loadDetail, because it finds the views the
		// listeners attach to and reads condId, viewFlag and userAddFlag from the intent that the
		// request sends.
		initComponets();
		addListener();
		
		loadDetail();
	}
	
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		titleView = (TextView) findViewById(R.id.title);
		timeView = (TextView) findViewById(R.id.time);
		sourceView = (TextView) findViewById(R.id.source);
		ledView = (LEDView) findViewById(R.id.bigdata_detail_LED);
		contentView = (TextView) findViewById(R.id.content);
		
		//指标解释
		dateView= (TextView) findViewById(R.id.bigdata_detail_explain_date);
		summaryView= (TextView) findViewById(R.id.bigdata_detail_summary);
		explainView= (TextView) findViewById(R.id.bigdata_detail_explain);
		recommendView= (TextView) findViewById(R.id.bigdata_detail_recommend);
		adjustView= (TextView) findViewById(R.id.bigdata_detail_adjust);
		indicatorView= (TextView) findViewById(R.id.bigdata_detail_indicator);
		statusView = (TextView) findViewById(R.id.bigdata_detail_status);
		commentView = (TextView) findViewById(R.id.bigdata_detail_comment);
		bullishPlateView = (TextView) findViewById(R.id.bigdata_detail_bullish_plate);
		
		ledView.setTextSize(18);
		addButton = (TextView) findViewById(R.id.btn_add);
		removeButton = (TextView) findViewById(R.id.btn_remove);
		addButton.setPadding(0, 10, 0, 10);
		removeButton.setPadding(0, 10, 0, 10);
		((TextView)findViewById(R.id.shiye_title)).setText(getResources().getString(R.string.bigdata_cvntvnews_header));
		
		scrollListView = (MyScrollListView) findViewById(R.id.cctvnews_list);
		bottomLayout = (RelativeLayout)findViewById(R.id.bigdata_detail_explain_layout);
		bottomLayout.setVisibility(View.GONE);
		
		// The five icon slots are found by generated ids, so the layout must define
		// bigdata_detail_kzicon1 to kzicon5 and bigdata_detail_kztv1 to kztv5; for example, i = 0
		// resolves bigdata_detail_kzicon1.
		iconViews = new ImageView[5];
		iconTextViews = new TextView[5];
		for (int i = 0; i < iconTextViews.length; i++) {
			iconViews[i] = (ImageView) findViewById(getResources().getIdentifier("bigdata_detail_kzicon"+(i+1), "id", getPackageName()));
			iconTextViews[i] = (TextView) findViewById(getResources().getIdentifier("bigdata_detail_kztv"+(i+1), "id", getPackageName()));
			
			iconViews[i].setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_pfs_d_dialog2bgbg"));
		}
		
		((RelativeLayout) findViewById(R.id.shiye_hdtag)).setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		ledView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		explainView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		adjustView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		bullishPlateView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		recommendView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		statusView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		indicatorView.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		// Each drawable gets explicit bounds from its minimum size, because setCompoundDrawables,
		// unlike its WithIntrinsicBounds variant, draws nothing without bounds.
		Drawable img = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_icon_details_explain"));
		img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
		explainView.setCompoundDrawables(img, null, null, null);			
		
		img = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_icon_details_recommend"));
		img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
		recommendView.setCompoundDrawables(img, null, null, null);
		
		img = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_icon_details_bullish_plate"));
		img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
		bullishPlateView.setCompoundDrawables(img, null, null, null);
		
		img = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_icon_details_adjust"));
		img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
		adjustView.setCompoundDrawables(img, null, null, null);
		
		Intent intent = getIntent();
		titleView.setText(intent.getStringExtra("policy_name"));
		viewFlag = intent.getStringExtra("viewFlag");
		condId = intent.getStringExtra("cond_id");
		userAddFlag = intent.getStringExtra("userAddFlag");
		
		// The value "0" highlights the add button with the pressed skin and gives remove the plain
		// style. Any other value, including a missing extra, highlights remove instead.
		if("0".equals(userAddFlag)){
			addButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_bigdata_d_brbtn_p"));
			addButton.setTextColor(getResources().getColor(R.color.bigdata_brbtn_p_txc));
			removeButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_bigdata_d_brbtn"));
			removeButton.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		}else{
			removeButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_bigdata_d_brbtn_p"));
			removeButton.setTextColor(getResources().getColor(R.color.bigdata_brbtn_p_txc));
			addButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_bigdata_d_brbtn"));
			addButton.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		}
		
		// Reapplied because setBackgroundResource above can replace the padding with the new
		// drawable's own padding.
		addButton.setPadding(0, 10, 0, 10);
		removeButton.setPadding(0, 10, 0, 10);
	}
	
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BigDataCCTVNewsDetailCloseListener(this));
		commentView.setOnClickListener(new BigDataCCTVNewsDetailListOpenListener(this));
		addButton.setOnClickListener(new BigDataNewsTabFirstListener(this));
		removeButton.setOnClickListener(new BigDataNewsTabSecondListener(this));
	}
	
	// 列表使用MyViewAdapter显示
	static void setViewAdapter(BigDataCCTVNewsDetailActivity activity, List list, String type) {
		// Both helpers take the activity explicitly and replace scrollListView's adapter with a
		// new one bound to baseHandler and the given type. They differ only in the adapter class
		// and its numeric arguments.
		activity.scrollListView.setAdapter(new MyViewAdapter(activity, list, 6, activity.baseHandler, type, "", 4));
	}
	
	// 列表使用MyListViewAdapter显示
	static void setListViewAdapter(BigDataCCTVNewsDetailActivity activity, List list, String type) {
		activity.scrollListView.setAdapter(new MyListViewAdapter(activity, list, 11, activity.baseHandler, type, "", 4));
	}
	
	final void loadDetail() {
    	// Sends the saved user id together with condId, viewFlag and userAddFlag; an empty or null
    	// userAddFlag is sent as "0".
    	new JSONObjectAsyncTasker(this, UrlConstants.policyInterDetailUrl, new CctvNewsDetailCallback(this), 
    			new CctvNewsDetailParser(this), true)
			.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"userId", "policyId", "viewFlag", "userAddFlag"}, 
					new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), condId, viewFlag,
					CommonUtils.isEmpty(userAddFlag) ? "0" : userAddFlag})});
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back is consumed on key-down, so the screen closes with its own left-slide exit
		// animation instead of the default back handling.
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			if(keyCode == KeyEvent.KEYCODE_BACK){
				finish();
				overridePendingTransition(R.anim.back_in_anim_left, R.anim.back_in_anim_left_out);
				return true;
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
}
