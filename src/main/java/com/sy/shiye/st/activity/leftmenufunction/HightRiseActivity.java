/*
 * Shows the price-rise ranking loaded from UrlConstants.highRiseListUrl, and refreshes it by
 * pull-down, by the sort button and by a MarketTimer. onCreate builds the views, wires four
 * listeners, schedules a delayed what-10 message and loads once. loadData passes the response to
 * HightRiseDataParser and HightRiseDataCallback. refreshList replaces the bound list, or binds the
 * adapter on first data. updateList sorts incoming data by sortOrder, sets the matching arrow icon
 * on sortView and overwrites fields of existing adapter rows. The timer is stopped in onPause and
 * restarted in onResume.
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
 * 涨幅排行
 * 
 */
public class HightRiseActivity extends BaseActivity {
	private ImageButton backButton;//返回按钮
	private TextView titleView;//标题
	private RelativeLayout tabBar;//标签栏
	
	TextView sortView;//排序显示按钮
	RelativeLayout headerLayout;
	
	ImageButton sortButton;//排序按钮
	
	SwipeRefreshLayout refreshLayout;//下拉刷新容器
	ListView listView;
	
	//Data Sources
	MyViewAdapter adapter;
	List riseList = null;//涨幅排行List
	
	//Timer
	MarketTimer refresher;
	
	/**
	 * In updateList, sortOrder 1 selects descComparator and the up arrow. Every other value,
	 * including the initial 0, selects ascComparator and the down arrow.
	 */
	int sortOrder = 0;
	/**
	 * Both comparators are built with this activity, and the sortOrder check in updateList picks
	 * between them.
	 */
	Comparator ascComparator = new HightRiseDescComparator(this);
	Comparator descComparator = new HightRiseAscComparator(this);
	
	private Handler handler = new HightRiseHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_menu_hightrise);//引入布局
		
		//初始化各个组件
		initComponets();
		
		//监听事件
		addListener();
		
		//Timer
		refresher = new MarketTimer(handler);
		// A pooled message with what = 10 reaches HightRiseHandler after
		// HttpUtil.getRequestCount() milliseconds; the first load below does not wait for it.
		Message msg = Message.obtain();
		msg.what = 10;
		handler.sendMessageDelayed(msg, HttpUtil.getRequestCount());
		
		// Initial load without a progress indicator, with the empty view allowed, and not flagged
		// as a refresh.
		loadData(false, true, false);
	}
	
	@Override
	protected void initComponets(){
		//获取控件
		backButton = (ImageButton) findViewById(R.id.imgbtnBack);
		listView = (ListView) findViewById(R.id.listViewRight);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		titleView = (TextView) findViewById(R.id.txtTitleTip);
		sortView = (TextView) findViewById(R.id.order_show);
		headerLayout = (RelativeLayout)findViewById(R.id.rl_stock_list_header_bar);
		sortButton = (ImageButton) findViewById(R.id.sortLogoImgBtn);
		tabBar = (RelativeLayout) findViewById(R.id.rltTabTitle);
		//设置主题
		RelativeLayout mainTitle = (RelativeLayout) findViewById(R.id.rlMainTitle);
		mainTitle.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_titlebg"));
		titleView.setText(getResources().getString(R.string.rank_zdfb));
		tabBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_myatteniontab_topbg"));
	}
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new HightRiseBackListener(this));
		refreshLayout.setOnRefreshListener(new HightRiseRefreshListener(this));
		// sortButton gets a HightRiseRetryListener, while taps on sortView go to the sort-click
		// listener.
		sortButton.setOnClickListener(new HightRiseRetryListener(this));
		sortView.setOnClickListener(new HightRiseSortClickListener(this));
	}
	
	//绑定Adapter
	final void bindAdapter(List ls) {
		// riseList holds the same object the adapter was built with, which lets refreshList refill
		// it in place.
		this.riseList = ls;
		adapter = new MyViewAdapter(this, ls, 8,this.baseHandler,"","",3);
		listView.setAdapter(adapter);
	}

	//用新数据替换列表内容，列表尚未建立时绑定Adapter
	static void refreshList(HightRiseActivity activity, List list) {
		// With an old list and new data the contents are replaced. With an old list and null data
		// the list is emptied. With no list yet and new data the adapter is bound and the method
		// returns early.
		if (activity.riseList != null) {
			activity.riseList.clear();
		}
		if (activity.riseList != null && list != null) {
			activity.riseList.addAll(list);
		} else if (activity.riseList == null && list != null) {
			activity.bindAdapter(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		// Skipped while no adapter has been created, for example when both the old list and the
		// new data are null.
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.setRefreshing(false);
	}

	//加载数据
	public final void loadData(boolean showProgress, boolean showEmptyView, boolean isRefresh){
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(this,
				UrlConstants.highRiseListUrl,
				new HightRiseDataCallback(this, showProgress, isRefresh),
				new HightRiseDataParser(this),showEmptyView);
		task.execute((HashMap<String, String>)null);
	}

	//按当前排序方式排序，并把新数据写入Adapter现有的条目
	static void updateList(HightRiseActivity activity, List list) {
		// Null or empty data and a missing adapter leave the list, the icon and the rows
		// unchanged.
		if (list != null && list.size() != 0 && activity.adapter != null) {
			Drawable drawable;
			if (activity.sortOrder == 1) {
				drawable = activity.getResources().getDrawable(R.drawable.skin2_rinking_upicon);
				// Collections.sort reorders the incoming list in place, so the rows below are
				// written in the chosen order.
				Collections.sort(list, activity.descComparator);
			} else {
				drawable = activity.getResources().getDrawable(R.drawable.skin2_rinking_dwicon);
				Collections.sort(list, activity.ascComparator);
			}
			// setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
			// first; using the minimum size shows the icon at its intrinsic size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.sortView.setCompoundDrawables(null, null, drawable, null);
			int index = 0;
			for (HashMap map : (List<HashMap>) list) {
				// Writes stop once index reaches adapter.getCount(), so extra entries are ignored
				// and no rows are added.
				if (index < activity.adapter.getCount()) {
					// Entry 0 of the sorted list goes to adapter item 1, entry 1 to item 2,
					// because of the + 1 offset.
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
    	
    	// Pausing stops the timer, so no timed refresh updates the list while the page is in the
    	// background.
    	if(refresher!=null)
    		refresher.stop();//停止计时器
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		// The timer is re-enabled before startSessionTimer restarts it with the
		// HttpUtil.getRequestCount() delay.
		if(refresher!=null)
			refresher.enable();	
		if(refresher!=null)
			refresher.startSessionTimer(HttpUtil.getRequestCount());
	}
}
