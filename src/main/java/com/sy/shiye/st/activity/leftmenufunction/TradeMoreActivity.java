/*
 * Shows a pull-to-refresh list of rows fetched as JSON from UrlConstants.tradeMoreUrl, with a
 * header tab that re-sorts the loaded rows. onCreate builds and skins the views, wires the
 * listeners, creates a MarketTimer on refreshHandler, queues a what-10 message and starts the
 * first load. The parse and data callbacks then feed results back through showList, refreshList
 * and sortList. dataList, adapter, sortOrder and the views are package-private, so the listener
 * and callback classes can read and change them directly. The timer is stopped in onPause and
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

public class TradeMoreActivity extends BaseActivity {
	private ImageButton backButton;
	ListView listView;
	SwipeRefreshLayout refreshLayout;
	private TextView titleText;
	TextView sortLabel;
	private RelativeLayout topTab;
	RelativeLayout filterLayout;
	ImageButton filterButton;
	private TextView tabText;
	private TextView tabTextTwo;
	/**
	 * The list the adapter was built on. It stays null until the first showList, and refreshList
	 * uses that null to tell a first load from a reload.
	 */
	List dataList = null;
	/**
	 * A value of 1 makes sortList use descComparator and the up icon. Any other value uses
	 * ascComparator and the default icon.
	 */
	int sortOrder = 0;
	Comparator ascComparator = new TradeMoreAvgDescComparator(this);
	Comparator descComparator = new TradeMoreAvgAscComparator(this);
	MarketTimer refreshTimer;
	MyViewAdapter adapter;
	
	
	/**
	 * Receives the MarketTimer's messages and the delayed what-10 message posted in onCreate.
	 */
	private Handler refreshHandler = new TradeMoreHandler(this);
    
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tradelist_layout);
		initComponets();
		addListener();
		
		refreshTimer = new MarketTimer(refreshHandler);
		// Posts a what-10 message to refreshHandler after HttpUtil.getRequestCount() milliseconds,
		// alongside the immediate load below that shows a progress indicator.
		final android.os.Message requestMsg = android.os.Message.obtain();
		requestMsg.what = 10;
		refreshHandler.sendMessageDelayed(requestMsg, HttpUtil.getRequestCount());
		loadTrades(false, true, false);
		
	}

	
	@Override
	protected void initComponets() {
		backButton = (ImageButton)findViewById(R.id.back);
		listView = (ListView)findViewById(R.id.listview);
		refreshLayout = (SwipeRefreshLayout)findViewById(R.id.refreshLayout);
		SwipeRefreshHelper.showColorScheme(refreshLayout);
        titleText = (TextView)findViewById(R.id.top_title);
        sortLabel = (TextView)findViewById(R.id.sort_label);
        filterLayout = (RelativeLayout)findViewById(R.id.filter_layout);
        filterButton = (ImageButton)findViewById(R.id.filter_button);
        topTab = (RelativeLayout)findViewById(2131166127);
        tabTextTwo = (TextView)findViewById(R.id.tab_text_two);
        tabText	= (TextView)findViewById(R.id.tab_text);
        
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.top_layout);
        layout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg")); // 标题栏背景
        
        titleText.setText(getResources().getString(R.string.dpjsm));
        
        tabTextTwo.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_myatteniontab_topbg")); // 头部文字背景色
        sortLabel.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_myatteniontab_topbg")); // 排序背景色
        tabText.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_myatteniontab_topbg"));
        topTab.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_myatteniontab_topbg"));
        
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new TradeMoreBackClickListener(this));
		
		refreshLayout.setOnRefreshListener(new TradeMoreRefreshListener(this));
		filterButton.setOnClickListener(new TradeMoreLoadMoreListener(this));
		// The whole header tab receives the sort click, not sortLabel.
		topTab.setOnClickListener(new TradeMoreSortClickListener(this));
		
	}
	
	/**
	 * Keeps the list as dataList and builds a new adapter on it, so later reloads in refreshList
	 * can refill this same list object.
	 */
	final void showList(List list) 
	{
		dataList = list;
		adapter = new MyViewAdapter(this, list, 12, baseHandler, "", "", 3);
	    listView.setAdapter(adapter);
	}
	
	// 用新数据替换当前列表内容并结束下拉刷新
	static void refreshList(TradeMoreActivity activity, List list) 
	{
		// There are three cases. An existing list is cleared and refilled with the new rows, or
		// left empty when list is null. With no list yet but new rows, showList builds the adapter
		// and the method returns early. With neither, only the refresh spinner is stopped.
		if (activity.dataList != null) 
		{
			activity.dataList.clear();
		}
		if (activity.dataList != null && list != null) 
		{
			activity.dataList.addAll(list);
		} 
		else if (activity.dataList == null && list != null) 
		{
			activity.showList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) 
		{
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.setRefreshing(false);
	}
	
	
	public final void loadTrades(boolean isLoadMore, boolean isShowProgress, boolean isReverseOrder) 
	{
		// Sends the request with no parameters. TradeMoreParseCallback parses the response, and
		// TradeMoreDataCallback receives the result along with the load-more and reverse-order
		// flags given here.
		new JSONObjectAsyncTasker(this,
				UrlConstants.tradeMoreUrl,
				new TradeMoreDataCallback(this, isLoadMore, isReverseOrder),
				new TradeMoreParseCallback(this),
				isShowProgress).execute((HashMap)null);
	}
	
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		if (refreshTimer!=null) 
		{
			refreshTimer.stop();
		}
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		if (refreshTimer!=null) 
		{
			// Re-enables the timer stopped in onPause and restarts its session timer with the same
			// HttpUtil.getRequestCount() value used as the first message delay.
			refreshTimer.enable();
		}
		
		if (refreshTimer!=null) 
		{
			refreshTimer.startSessionTimer(HttpUtil.getRequestCount());
		}
	}
	
	// 按当前排序方向排序，并把结果写回适配器中已有的条目
	static void sortList(TradeMoreActivity activity, List list) 
	{
		// Does nothing for a null or empty list or before the adapter exists, so the icon changes
		// only when rows are actually rewritten.
		if (list != null && list.size() != 0 && activity.adapter != null) 
		{
			Drawable drawable;
			if (activity.sortOrder == 1) 
			{
				drawable = activity.getResources().getDrawable(R.drawable.skin2_rinking_upicon);
				// Collections.sort reorders the caller's list in place.
				Collections.sort(list, activity.descComparator);
			} 
			else 
			{
				drawable = activity.getResources().getDrawable(R.drawable.zbsz);
				Collections.sort(list, activity.ascComparator);
			}
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.sortLabel.setCompoundDrawables(null, null, drawable, null);
			// Copies each sorted entry's fields into the adapter's existing items instead of
			// replacing the adapter, writing entry i into item i+1. For example, with 3 entries,
			// items 1, 2 and 3 are overwritten.
			int size = list.size();
			int i = 0;
			for (HashMap map : (List<HashMap>) list) 
			{
				if (i < size) 
				{
					HashMap mapItem = activity.adapter.getMapItem(i + 1);
					mapItem.put("code", (String) map.get("code"));
					mapItem.put("logoId", (String) map.get("logoId"));
					mapItem.put("logoName", (String) map.get("logoName"));
					mapItem.put("company", (String) map.get("company"));
					mapItem.put("stockType", (String) map.get("stockType"));
					mapItem.put("orgid", (String) map.get("orgid"));
					mapItem.put("avg", (String) map.get("avg"));
					mapItem.put("name", (String) map.get("name"));
					mapItem.put("logoFlag", (String) map.get("logoFlag"));
					i++;
				}
			}
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
			return;
		}
	}
}
