/*
 * Shows the hot-concept ranking from UrlConstants.conceptMoreUrl in an IdeaListAdapter list, with
 * pull-down refresh, a reload button, a sort toggle on the tab bar and MarketTimer-driven updates.
 * onCreate sets up the views and listeners, queues a delayed what-10 message and loads once.
 * loadData passes the response to IdeaMoreDataParser and IdeaMoreDataCallback. refreshList
 * replaces ideaList wholesale, or binds the adapter the first time data arrives. updateList sorts
 * new data by sortOrder, shows the matching arrow on sortView, and rewrites ideaList so that its
 * length equals the new data's length. The timer stops in onPause and restarts in onResume.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.annotation.SuppressLint;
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
import com.sy.shiye.st.adapter.IdeaListAdapter;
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
 * 热门概念
 * */
@SuppressLint("HandlerLeak")
public class IdeaMoreActivity extends BaseActivity{
	
	private ImageButton backButton;//返回按钮
	private TextView titleView;//标题栏
	private RelativeLayout tabBar;//tab栏
	
	TextView sortView;//排序显示栏
	private TextView subtitleView;//tab栏
	private TextView countView;//tab栏
	RelativeLayout headerLayout;
	
	ImageButton sortButton;//排序按钮
	
	SwipeRefreshLayout refreshLayout;//下拉刷新容器
	ListView listView;
	
	//Data Sources
	IdeaListAdapter adapter;
	List ideaList = null;//概念排行List
	
	//Timer
	MarketTimer refresher;
	
	/**
	 * sortOrder 1 makes updateList use descComparator with the up arrow. Any other value, starting
	 * with 0, uses ascComparator with the down arrow.
	 */
	int sortOrder = 0;
	Comparator ascComparator = new IdeaMoreAvgDescComparator(this);
	Comparator descComparator = new IdeaMoreAvgComparator(this);
	
	private Handler handler = new IdeaMoreHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_idea_layout);
		
		//initial
		initComponets();
		
		//listener
		addListener();
		
		//Timer
		refresher = new MarketTimer(handler);
		// what = 10 is delivered to IdeaMoreHandler after HttpUtil.getRequestCount() milliseconds,
		// independent of the immediate load that follows.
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
		subtitleView = (TextView) findViewById(R.id.subtitle_show);
		countView = (TextView) findViewById(R.id.count_show);
		headerLayout = (RelativeLayout)findViewById(R.id.rl_stock_list_header_bar);
		sortButton = (ImageButton) findViewById(R.id.sortLogoImgBtn);
		// tabBar here is rl_stock_tab_bar, and addListener makes the whole bar the sort toggle.
		tabBar = (RelativeLayout) findViewById(R.id.rl_stock_tab_bar);

		//set theme
		titleView.setText(getResources().getString(R.string.hot_concept));
		RelativeLayout mainTitle = (RelativeLayout) findViewById(R.id.rlMainTitle);
		mainTitle.setBackgroundColor(ChartUtils.getSkinColorId(this,"_ipo_ps_toptc"));
		countView.setText(getResources().getString(R.string.stock_count));
		// The sort, count and subtitle cells and the tab bar all get the same skin background.
		sortView.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_myatteniontab_topbg"));
		countView.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_myatteniontab_topbg"));
		subtitleView.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_myatteniontab_topbg"));
		tabBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_myatteniontab_topbg"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new IdeaMoreBackListener(this));
		refreshLayout.setOnRefreshListener(new IdeaMoreRefreshListener(this));
		sortButton.setOnClickListener(new IdeaMoreReloadListener(this));
		// A tap anywhere on the tab bar goes to IdeaMoreSortClickListener.
		tabBar.setOnClickListener(new IdeaMoreSortClickListener(this));
	}

	//绑定Adapter
	final void bindAdapter(List ls) {
		// ideaList keeps the list the adapter was built from; refreshList and updateList then edit
		// that object instead of creating a new adapter.
		this.ideaList = ls;
		adapter = new IdeaListAdapter(this, ls);
		listView.setAdapter(adapter);
	}

	//用新数据替换列表内容，列表尚未建立时绑定Adapter
	static void refreshList(IdeaMoreActivity activity, List list) {
		// With an old list and new data the contents are replaced. With an old list and null data
		// the list is emptied. With no list yet and new data the adapter is bound and the method
		// returns.
		if (activity.ideaList != null) {
			activity.ideaList.clear();
		}
		if (activity.ideaList != null && list != null) {
			activity.ideaList.addAll(list);
		} else if (activity.ideaList == null && list != null) {
			activity.bindAdapter(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		// This adapter gets a plain notifyDataSetChanged, and the call is skipped while no adapter
		// exists.
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.setRefreshing(false);
	}

	//加载数据
	public final void loadData(boolean showProgress, boolean showEmptyView, boolean isRefresh){
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(this,
				UrlConstants.conceptMoreUrl,
				new IdeaMoreDataCallback(this, showProgress, isRefresh),
				new IdeaMoreDataParser(this),showEmptyView);
		task.execute((HashMap<String, String>)null);
	}
    @Override
    protected void onPause() {
    	super.onPause();
    	
    	// Stops the timer while the page is paused.
    	if(refresher!=null)
    		refresher.stop();	
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		
		// The timer is re-enabled first, then restarted with the HttpUtil.getRequestCount() delay.
		if(refresher!=null)
			refresher.enable();
		
		if(refresher!=null)
			refresher.startSessionTimer(HttpUtil.getRequestCount());
	}

	//按当前排序方式排序，并把新数据写入Adapter现有的条目
	static void updateList(IdeaMoreActivity activity, List list) {
		// Nothing changes for null or empty data, or before the first bind has created the
		// adapter.
		if (list != null && list.size() != 0 && activity.adapter != null) {
			Drawable drawable;
			if (activity.sortOrder == 1) {
				drawable = activity.getResources().getDrawable(R.drawable.skin2_rinking_upicon);
				// The list is sorted in place before its entries are copied, so row order follows
				// the chosen comparator.
				Collections.sort(list, activity.descComparator);
			} else {
				drawable = activity.getResources().getDrawable(R.drawable.skin2_rinking_dwicon);
				Collections.sort(list, activity.ascComparator);
			}
			// Bounds must be set before setCompoundDrawables can draw the icon; the minimum width
			// and height give its intrinsic size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.sortView.setCompoundDrawables(null, null, drawable, null);
			int index = 0;
			for (HashMap map : (List<HashMap>) list) {
				// Rows start at index 0 here. Entries beyond the adapter's current rows are
				// appended as new rows.
				HashMap item;
				// Example: with 3 existing rows and 5 entries, entries 0 to 2 overwrite rows 0 to
				// 2 and entries 3 and 4 become new maps appended to ideaList.
				if (index < activity.ideaList.size()) {
					item = activity.adapter.getMapItem(index);
				} else {
					item = new HashMap();
					activity.ideaList.add(item);
				}
				item.put("code", (String) map.get("code"));
				item.put("tId", (String) map.get("tId"));
				item.put("tradeName", (String) map.get("tradeName"));
				item.put("stockType", (String) map.get("stockType"));
				item.put("company", (String) map.get("company"));
				item.put("orgid", (String) map.get("orgid"));
				item.put("avg", (String) map.get("avg"));
				item.put("logo", (String) map.get("logo"));
				index++;
			}
			// Rows past the end of the sorted list are dropped.
			while (activity.ideaList.size() > list.size()) {
				activity.ideaList.remove(activity.ideaList.size() - 1);
			}
			// The notify runs once, after ideaList has been given exactly the new data's length.
			activity.adapter.notifyDataSetChanged();
		}
	}
}
