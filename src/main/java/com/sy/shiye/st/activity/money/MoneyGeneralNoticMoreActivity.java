/*
 * Lists a fund's announcements with pull-to-refresh and load-more. onCreate builds the views and
 * listeners, reads the fund code from the intent's "code" extra, then fetches the first batch with
 * a progress indicator. Requests go through JSONObjectAsyncTaskerForNews with NoticeListCallback
 * and NoticeResponseParser. showNotices builds the adapter, refreshNotices replaces the items list
 * in place, and appendNotices adds to it; after each, the refresh layout is given the number of
 * rows that arrived and its spinner or footer is stopped.
 */
package com.sy.shiye.st.activity.money;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class MoneyGeneralNoticMoreActivity extends BaseActivity{
	
	RefreshLayout refreshLayout;
	ListView listView;
	
	MyViewAdapter adapter;
	
	String cookie = "";
	
	/**
	 * Backing list of the adapter; it is null until the first batch is shown, and after that
	 * refreshes and appends change this same list instance.
	 */
	List items = null;
	
	private String code = "";
	
	int page = 1;
	
	private ImageButton backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.host_layout);
		this.initComponets();
		this.addListener();
		// Read before requestNotices because the request sends this code; reading it later would
		// send the empty default.
		code = this.getIntent().getStringExtra("code");
		requestNotices(false, true);
	}
	
	/**
	 * 初始化控件
	 */
	@Override
	protected void initComponets() {
		
		backButton = (ImageButton) this.findViewById(R.id.back);
		TextView titleText  = (TextView) this.findViewById(R.id.title);
		
		((RelativeLayout) this.findViewById(R.id.top_title))
		.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		titleText.setText("公告");
		
		listView = (ListView)this.findViewById(R.id.list_view);
		refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
		listView.setDivider(this.getResources().getDrawable(2130838575));
		
		SwipeRefreshHelper.showColorScheme(refreshLayout);
	}
	
	
	/**
	 * 为控件添加事件监听
	 */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new NoticeMoreCloseListener(this));
		refreshLayout.setOnRefreshListener(new NoticeMoreRefreshListener(this));
		refreshLayout.setOnLoadListener(new NoticeMoreLoadListener(this));
	}
	
	/**
	 * 获取公告列表
	 */
	public final void requestNotices(boolean isRefresh, boolean hasProgress) {
		new JSONObjectAsyncTaskerForNews(this, UrlConstants.fundPlacardMoreUrl, new NoticeListCallback(
				this, isRefresh), new NoticeResponseParser(this), hasProgress).execute(RequestParamUtil
				.toMap(new String[] { "code", "userId", "cookie" },
						new String[] { code, SharedPrefsUtil.getString2(this.getApplicationContext(), 
								"USER_INFO", "USER_ID"),
								CommonUtils.isEmpty(cookie)?"":cookie}));
	}
	
	/**
	 * 展示公告
	 */
	final void showNotices(List items) {
		this.items=items;
		adapter = new MyViewAdapter(this, items, 14,
				this.baseHandler,"","未检索到数据", 5);
		listView.setAdapter(adapter);
		// Passes the row count, or 0 for a null list, so the layout can decide whether more can
		// load; the footer is removed once the first batch is in.
		refreshLayout.isCanLoad(items == null ? 0 : items.size());
		refreshLayout.removeFooterView();
	}
	
	/**
	 * 刷新后替换公告列表
	 */
	static void refreshNotices(MoneyGeneralNoticMoreActivity activity, List list) {
		// Clears in place so the adapter keeps the same list. When no list exists yet but data
		// arrived, the first-load path builds the adapter instead, and a null result with existing
		// items leaves the list empty.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if (activity.items == null && list != null) {
			activity.showNotices(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setRefreshing(false);
	}
	
	/**
	 * 加载更多后追加公告
	 */
	static void appendNotices(MoneyGeneralNoticMoreActivity activity, List list) {
		if (list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}
	
}
