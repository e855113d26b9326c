/*
 * Shows the low-share-price list from UrlConstants.lowPriceInfoUrl, with pull-down refresh, a
 * reload button, a sort toggle on sortView and MarketTimer-driven updates. onCreate builds the
 * views and listeners, queues a delayed what-10 message and loads once through
 * JSONObjectAsyncTasker, with LowPriceDataParser and LowPriceDataCallback handling the response.
 * refreshList replaces lowList, or binds the adapter when the first data arrives. updateList sorts
 * new data by sortOrder, updates the arrow on sortView and overwrites fields of adapter rows. The
 * timer stops in onPause and restarts in onResume.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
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

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * 低股价榜
 * 
 */
public class LowPriceActivity extends BaseActivity {
	private ImageButton backButton;//返回按钮
	private TextView titleView;//标题
	private RelativeLayout tabBar;//标签栏
	
	TextView sortView;//排序显示栏
	RelativeLayout headerLayout;
	
	ImageButton sortButton;//排序按钮
	
	SwipeRefreshLayout refreshLayout;//下拉刷新容器
	ListView listView;
	
	//Data Sources
	MyViewAdapter adapter;
	List lowList = null;//低股价List
	
	//Timer
	MarketTimer refresher;
	
	/**
	 * Here the initial 0 selects descComparator with the up arrow in updateList; any other value
	 * selects ascComparator with the down arrow.
	 */
	int sortOrder = 0;
	Comparator ascComparator = new LowPriceCurrPriceDescComparator(this);
	Comparator descComparator = new LowPriceCurrPriceAscComparator(this);
	
	private Handler handler = new LowPriceHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_menu_lowprice);
		
		//initial
		initComponets();
		
		//listener
		addListener();
		
		//Timer
		refresher = new MarketTimer(handler);
		// A pooled message with what = 10 reaches LowPriceHandler after HttpUtil.getRequestCount()
		// milliseconds; the first load below does not wait for it.
		Message msg = Message.obtain();
		msg.what = 10;
		handler.sendMessageDelayed(msg, HttpUtil.getRequestCount());
		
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
		sortView = (TextView) findViewById(R.id.order_show);
		headerLayout = (RelativeLayout)findViewById(R.id.rl_stock_list_header_bar);
		sortButton = (ImageButton) findViewById(R.id.sortLogoImgBtn);
		tabBar = (RelativeLayout) findViewById(R.id.rltTabTitle);

		//set theme
		RelativeLayout mainTitle = (RelativeLayout) findViewById(R.id.rlMainTitle);
		mainTitle.setBackgroundColor(ChartUtils.getSkinColorId(this,"_ipo_ps_toptc"));
		// The title comes from a literal string here, not from a string resource.
		titleView.setText("低股价榜");
		tabBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_myatteniontab_topbg"));
	}
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new LowPriceBackListener(this));
		refreshLayout.setOnRefreshListener(new LowPriceRefreshListener(this));
		sortButton.setOnClickListener(new LowPriceReloadListener(this));
		sortView.setOnClickListener(new LowPriceSortClickListener(this));
	}
	
	//绑定Adapter
	final void bindAdapter(List ls) {
		// lowList keeps the adapter's list, so refreshList can refill that same object later.
		this.lowList = ls;
		adapter = new MyViewAdapter(this, ls, 8,this.baseHandler,"","",3);
		listView.setAdapter(adapter);
	}

	//用新数据替换列表内容，列表尚未建立时绑定Adapter
	static void refreshList(LowPriceActivity activity, List list) {
		// With an old list and new data the contents are replaced. With an old list and null data
		// the list is emptied. With no list yet and new data the adapter is bound and the method
		// returns.
		if (activity.lowList != null) {
			activity.lowList.clear();
		}
		if (activity.lowList != null && list != null) {
			activity.lowList.addAll(list);
		} else if (activity.lowList == null && list != null) {
			activity.bindAdapter(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		// Skipped until the first bind has created the adapter.
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.setRefreshing(false);
	}

	//加载数据
	public final void loadData(boolean showProgress, boolean showEmptyView, boolean isRefresh){
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(this,
				UrlConstants.lowPriceInfoUrl,
				new LowPriceDataCallback(this, showProgress, isRefresh),
				new LowPriceDataParser(this),showEmptyView);
		task.execute((HashMap<String, String>)null);
	}

	//按当前排序方式排序，并把新数据写入Adapter现有的条目
	static void updateList(LowPriceActivity activity, List list) {
		// Null or empty data and a missing adapter leave the rows and the icon unchanged.
		if (list != null && list.size() != 0 && activity.adapter != null) {
			Drawable drawable;
			if (activity.sortOrder == 0) {
				drawable = activity.getResources().getDrawable(R.drawable.skin2_rinking_upicon);
				// Collections.sort reorders the incoming list in place before its entries are
				// copied into the rows.
				Collections.sort(list, activity.descComparator);
			} else {
				drawable = activity.getResources().getDrawable(R.drawable.skin2_rinking_dwicon);
				Collections.sort(list, activity.ascComparator);
			}
			// setCompoundDrawables uses the drawable's existing bounds, so they are set to the
			// minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.sortView.setCompoundDrawables(null, null, drawable, null);
			// size comes from list itself, so the index < size check below holds for every entry
			// and each entry is written to the adapter.
			int size = list.size();
			int index = 0;
			for (HashMap map : (List<HashMap>) list) {
				if (index < size) {
					// Entry 0 writes into adapter item 1, entry 1 into item 2, and so on, because
					// of the + 1 offset.
					HashMap item = activity.adapter.getMapItem(index + 1);
					item.put("code", (String) map.get("code"));
					item.put("logoId", (String) map.get("logoId"));
					item.put("logoName", (String) map.get("logoName"));
					item.put("currPrice", (String) map.get("currPrice"));
					item.put("stockType", (String) map.get("stockType"));
					item.put("orgid", (String) map.get("orgid"));
					item.put("rise", (String) map.get("rise"));
					item.put("name", (String) map.get("name"));
					item.put("logoFlag", (String) map.get("logoFlag"));
					item.put("changeRate", (String) map.get("changeRate"));
					item.put("reportTime", (String) map.get("reportTime"));
					index++;
				}
			}
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
	}
	
    @Override
    protected void onPause() {
    	super.onPause();
    	
    	// Pausing stops the timer, so the list is not refreshed in the background.
    	if(refresher!=null)
    		refresher.stop();	
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		
		// The timer is re-enabled and then restarted with the HttpUtil.getRequestCount() delay.
		if(refresher!=null)
			refresher.enable();
		
		if(refresher!=null)
			refresher.startSessionTimer(HttpUtil.getRequestCount());
	}
}
