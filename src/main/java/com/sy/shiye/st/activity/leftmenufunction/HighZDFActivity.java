/*
 * Shows a pull-to-refresh list of stocks fetched from UrlConstants.riseDataInfoUrl, with a
 * MarketTimer driving periodic refreshes while the page is visible. onCreate builds the views,
 * wires the listeners, queues a delayed message on the page handler and starts the first load.
 * loadData runs a JSONObjectAsyncTasker whose callback and parser objects both receive this
 * activity. refreshList swaps the whole list contents and binds the adapter when the first data
 * arrives, while updateList overwrites fields of rows already in the adapter. onPause stops the
 * timer and onResume re-enables and restarts it.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class HighZDFActivity extends BaseActivity{
	
	private ImageButton backButton;//返回按钮
	private TextView titleView;//标题栏
	private RelativeLayout tabBar;//tab栏
	
	SwipeRefreshLayout refreshLayout;//下拉刷新容器
	ListView listView;
	RelativeLayout headerLayout;
	
	ImageButton sortButton;//排序按钮
	
	//Data Sources
	MyViewAdapter adapter;
	List stockList = null;//涨停List
	
	//Timer
	MarketTimer refresher;
	
	/**
	 * The handler is built with this activity and is handed to MarketTimer in onCreate, so timer
	 * messages and the delayed start message below reach the same HighZDFHandler.
	 */
	private Handler handler = new HighZDFHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.high_rise_ztdf_layout);
		
		//initial
		initComponets();
		
		//listener
		addListener();
		
		//Timer
		refresher = new MarketTimer(handler);
		// Message.obtain takes a Message from the shared pool. what = 10 is delivered to the
		// handler after HttpUtil.getRequestCount() milliseconds, separately from the immediate
		// load that follows.
		Message msg = Message.obtain();
		msg.what = 10;
		handler.sendMessageDelayed(msg, HttpUtil.getRequestCount());
		
		// First load: no progress indicator, empty view allowed, not a pull refresh.
		loadData(false, true, false);
	}
	
	@Override
	protected void initComponets(){
		//获取ui
		backButton = (ImageButton) findViewById(R.id.imgbtnBack);
		listView = (ListView) findViewById(R.id.listViewRight);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		titleView = (TextView) findViewById(R.id.txtTitleTip);
		headerLayout = (RelativeLayout)findViewById(R.id.rl_stock_list_header_bar);
		sortButton = (ImageButton) findViewById(R.id.sortLogoImgBtn);
		tabBar = (RelativeLayout) findViewById(R.id.rltTabTitle);

		//set theme
		RelativeLayout mainTitle = (RelativeLayout) findViewById(R.id.rlMainTitle);
		mainTitle.setBackgroundColor(ChartUtils.getSkinColorId(this,"_ipo_ps_toptc"));
		titleView.setText(getResources().getString(R.string.rank_ztfb));
		tabBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_myatteniontab_topbg"));
	}
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new HighZDFBackListener(this));
		refreshLayout.setOnRefreshListener(new HighZDFRefreshListener(this));
		sortButton.setOnClickListener(new HighZDFRetryListener(this));
	}
	
	//绑定Adapter
	final void bindAdapter(List stockList) {
		// The list given to the adapter is kept as stockList, so later refreshList calls clear and
		// refill this same object instead of binding again.
		this.stockList = stockList;
		adapter = new MyViewAdapter(this, stockList, 24,this.baseHandler,"涨停股票","",4);
		listView.setAdapter(adapter);
	}

	//用新数据替换列表内容，列表尚未建立时绑定Adapter
	static void refreshList(HighZDFActivity activity, List list) {
		// Four cases: an old list with new data has its contents replaced; an old list with null
		// data is emptied; no old list with new data binds the adapter and returns; with neither,
		// only the spinner is stopped.
		if (activity.stockList != null) {
			activity.stockList.clear();
		}
		if (activity.stockList != null && list != null) {
			activity.stockList.addAll(list);
		} else if (activity.stockList == null && list != null) {
			activity.bindAdapter(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		// adapter is still null if data has never been bound, so the notify is skipped in that
		// case.
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.setRefreshing(false);
	}

	//加载数据
	public final void loadData(boolean showProgress, boolean showEmptyView, boolean isRefresh){
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(this,
				UrlConstants.riseDataInfoUrl,
				new HighZDFDataCallback(this, showProgress, isRefresh),
				new HighZDFDataParser(this),showEmptyView);
		task.execute((HashMap<String, String>)null);
	}

	//定时刷新：把新数据写入Adapter现有的条目
	static void updateList(HighZDFActivity activity, List list) {
		// Null or empty data leaves the current rows untouched, and nothing is written before the
		// adapter exists.
		if (list != null && list.size() != 0 && activity.adapter != null) {
			int index = 0;
			for (HashMap map : (List<HashMap>) list) {
				// Only as many entries as adapter.getCount() reports are written. Extra entries in
				// list are ignored, and no rows are added or removed.
				if (index < activity.adapter.getCount()) {
					// Adapter items are addressed at index + 1, so list entry 0 writes into
					// adapter item 1, entry 1 into item 2, and so on.
					HashMap item = activity.adapter.getMapItem(index + 1);
					item.put("typeFlag", (String) map.get("typeFlag"));
					item.put("logoFlag", (String) map.get("logoFlag"));
					item.put("logoName", (String) map.get("logoName"));
					item.put("logoId", (String) map.get("logoId"));
					item.put("stockType", (String) map.get("stockType"));
					item.put("number", (String) map.get("number"));
					index++;
				}
			}
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
	}
	
    @Override
    protected void onPause() {
    	super.onPause();
    	
    	// Stops timed refreshes while the page is not in the foreground.
    	if(refresher!=null)
    		refresher.stop();	
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		
		// The timer is re-enabled and then restarted with the same HttpUtil.getRequestCount()
		// delay that onCreate uses for the first message.
		if(refresher!=null)
			refresher.enable();
		
		if(refresher!=null)
			refresher.startSessionTimer(HttpUtil.getRequestCount());
	}
}
