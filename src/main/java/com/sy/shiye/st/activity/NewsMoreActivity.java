/*
 * Shows a paged news list with pull-to-refresh and load-more. onCreate reads the type and content
 * extras in initComponets, wires the refresh and load listeners, then calls loadNews for the first
 * page with a progress dialog. Results come back through the callback objects to one of three
 * methods: refreshList on the first fill, onRefreshResult after a pull, and onLoadMoreResult after
 * a load-more. All three share dataList and adapter, and each passes the number of rows just
 * received to refreshLayout.isCanLoad.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

/**
 * 更多新闻界面
 * 
 */
public class NewsMoreActivity extends BaseActivity {

	private ImageButton backButton;// 返回按钮
	RefreshLayout refreshLayout;
	ListView listView;
	MyViewAdapter adapter;// 数据适配器
	private TextView titleView;

	/**
	 * Stays null until refreshList runs; after that, refresh and load-more change this same list
	 * in place so the adapter built over it shows the change once notified.
	 */
	List dataList = null;// 数据列表
	/**
	 * showType and helpInfo are sent unchanged with every request; nothing in this class reassigns
	 * them.
	 */
	String showType = "1";// 显示标记
	String helpInfo = "";// 帮助信息标记
	String type;// 类型

	private String content = "";
		
	/** 初始化 **/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stock_finance_more);
		// 初始化控件
		initComponets();
		// 添加监听器
		addListener();
		// 加入异步任务
		loadNews(false, true);

	}

	/** 初始化控件 **/
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		this.listView = (ListView) findViewById(R.id.news_listview);
		refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
		titleView = (TextView) findViewById(R.id.title_tv);
		
		Intent intent = this.getIntent();
		type = intent.getStringExtra("type");
		content = intent.getStringExtra("content");
		
		// Putting the literal first means a missing type extra (null) falls through to the news
		// title instead of throwing.
		if ("3".equals(type)) {
			this.titleView.setText(this.getResources().getString(R.string.revelation_more));
		} else {
			this.titleView.setText(this.getResources().getString(R.string.news_more));
		}
		
		// 设置背景色
		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		rootLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		SwipeRefreshHelper.showColorScheme(refreshLayout);
	}

	/** 添加监听器 **/
	@Override
	protected void addListener() {
		// 返回按钮
		backButton.setOnClickListener(new NewsMoreFinishListener(this));
		// 刷新监听器
		refreshLayout.setOnRefreshListener(new NewsMoreRefreshListener(this));
		// 加载更多监听器
		refreshLayout.setOnLoadListener(new NewsMoreLoadMoreListener(this));
	}

	/**
	 * 页面赋值
	 * 
	 * @param data
	 */
	final void refreshList(List data) {
		this.dataList = data;
		// The adapter wraps the passed list object itself, so later clear/addAll calls on dataList
		// change what it displays.
		adapter = new MyViewAdapter(NewsMoreActivity.this, data, 14, baseHandler, "", "未检索到数据");

		this.listView.setAdapter(adapter);

		int count = 0;
		// A null result counts as zero rows; the count tells the layout whether another page may
		// exist.
		if (data == null) {
			count = 0;
		} else {
			count = data.size();
		}
		
		// 根据条数设置加载状态
		refreshLayout.isCanLoad(count);
		// 移除FooterView
		refreshLayout.removeFooterView();

	}

	/** 下拉刷新结果 **/
	static void onRefreshResult(NewsMoreActivity activity, List list) {
		// Clearing before adding makes a refresh replace rows rather than append them; e.g. 10 old
		// rows and 8 new ones leave 8.
		if (activity.dataList != null) {
			activity.dataList.clear();
		}
		if (activity.dataList != null && list != null) {
			activity.dataList.addAll(list);
		} else if (activity.dataList == null && list != null) {
			activity.refreshList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// Reports the size of the fresh page, not the running total; a null list reports 0.
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setRefreshing(false);
	}

	/** 加载更多结果 **/
	static void onLoadMoreResult(NewsMoreActivity activity, List list) {
		// Appends the next page to the shared list; a null result leaves the rows as they were but
		// still reports 0 and ends the loading state.
		if (list != null) {
			activity.dataList.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}

	/** 加载新闻公告列表 **/
	public final void loadNews(boolean isLoadMore, boolean showProgressDialog) {
		
		// isLoadMore is handed to NewsListCallback along with the activity, and parsing is done by
		// NewsListParser.
		JSONObjectAsyncTaskerForNews task = new JSONObjectAsyncTaskerForNews(
				NewsMoreActivity.this, UrlConstants.newsInfoUrl,
				new NewsListCallback(NewsMoreActivity.this, isLoadMore), new NewsListParser(NewsMoreActivity.this),
				showProgressDialog);
		
		if ("3".equals(type)) {
			// Sends a fixed page size of "10" with type, content and showType; helpInfo goes
			// through CommonUtils.isEmpty so an empty value is sent as "".
			task.execute(RequestParamUtil.toMap(
				new String[] {"type", "content", "pageNumber", "showType", "helpInfo"},
				new String[] {type, content, "10", showType, CommonUtils.isEmpty(helpInfo) ? "" : helpInfo}
			));
		} else {
			task.execute(RequestParamUtil.toMap(
				new String[] {"type", "content", "pageNumber", "showType", "helpInfo"},
				new String[] {type, content, "10", showType, CommonUtils.isEmpty(helpInfo) ? "" : helpInfo}
			));
		}
		
		String info = "content = " + content;
	}

}
