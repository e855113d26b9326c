/*
 * Per-stock diagnosis screen. The stock's shortName and code arrive as intent extras, and loadData
 * posts them with the user id. DiagnoseStockDataParser flattens the gzipped response into map
 * keys, then DiagnoseStockResultCallback fills the header views and sets the list adapter, or
 * shows the VIP dialog. Fields are package-visible so that callback can write to them. A result
 * code of 224 from a child triggers a fresh load.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

/**
 * 个股诊断页面Activity。
 * 
 * 
 */
public class DiagnoseStockActivity extends BaseActivity{
	private ImageButton backButton;
	private String code;
	ListView listView;
	
	TextView priceView;
	TextView quantDescView;
	private TextView titleView;
	private TextView codeView;
	ProgressBar progressBar;
	ImageView picView ;
	TextView publishDateView ;
	/**
	 * Created anew by DiagnoseStockResultCallback on every successful load and bound to listView.
	 */
	MyViewAdapter adapter;
	/**
	 * Read from the intent in initComponets; shown as the title and passed to the list adapter.
	 */
	String shortName;
	private SwipeRefreshLayout refreshLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diagnose_stock);
		initComponets();
		addListener();
		loadData();
	}


	@Override
	protected void initComponets() {
		backButton = (ImageButton) this.findViewById(R.id.backImg);
		titleView = (TextView) this.findViewById(R.id.title);
		codeView= (TextView) this.findViewById(R.id.codeText);
		((RelativeLayout) this.findViewById(R.id.relativeLayout1)).setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		
		listView = (ListView) this.findViewById(R.id.listView);
		listView.setDivider(getResources().getDrawable(R.drawable.diagonose_stock_item_space));
		// The divider height is 20 scaled by the value AppConfig.getThirdScreenWidth() returns,
		// then truncated to int.
		listView.setDividerHeight((int) (20*AppConfig.getThirdScreenWidth()));
		refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.myRefreshLayout);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		// Pull-to-refresh is switched off; only its colour scheme is set.
		refreshLayout.setEnabled(false);
		View headView = LayoutInflater.from(super.getApplicationContext()).inflate(R.layout.diagnose_stock_head,null);
		priceView = (TextView) headView.findViewById(R.id.buyButton);
		quantDescView = (TextView) headView.findViewById(R.id.quantDescView);
		progressBar = (ProgressBar) headView.findViewById(R.id.progreeBar1);
		picView = (ImageView) headView.findViewById(R.id.picView);
		publishDateView = (TextView)headView.findViewById(R.id.date);
		// The head view holds the price, description, progress bar, picture and date; passing
		// false makes this header row not selectable.
		listView.addHeaderView(headView, null, false);
		publishDateView.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_bigdata_d_brbtn"));
		publishDateView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		publishDateView.setPadding(10, 0, 10, 0);
		Intent intent = getIntent();
		 shortName = intent.getStringExtra("shortName");
		 // initComponets must run before loadData, since the request sends this code.
		 code = intent.getStringExtra("code");
		 headView.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_diagonose_stock_topbg"));
		titleView.setText(shortName);
		codeView.setText(code);
		
	}
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new DiagnoseStockBackListener(this));
	}
	private void loadData(){
		JSONObjectAsyncTasker searchResultTask = new JSONObjectAsyncTasker(this,
				UrlConstants.stockConclusionUrl, new DiagnoseStockResultCallback(this),new DiagnoseStockDataParser(this),true);
		HashMap map = RequestParamUtil.toMap(new String[]{"userId","code"}, new String[]{
				SharedPrefsUtil.getString2(super.getApplicationContext(), "USER_INFO", "USER_ID"),code});

		searchResultTask.execute(new HashMap[]{map});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Keyed on resultCode, so any child finishing with 224 reloads the diagnosis, for example
		// the pay screen opened from the VIP dialog.
		switch (resultCode) {
		case 224:
			loadData();
			break;
		}
	}
}
