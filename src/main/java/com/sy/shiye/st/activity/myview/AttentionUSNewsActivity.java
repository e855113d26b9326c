/*
 * Shows a pull-to-refresh, load-more list of news for the user's followed US stocks. onCreate
 * finds the views, registers the listeners and makes the first request. loadNews sends userId and
 * the paging cookie through JSONObjectAsyncTaskerForNews. NewsResponseParser turns the JSON into
 * rows under list_data1 and saves the next cookie, then NewsDataCallback binds, replaces or
 * appends those rows. The package listeners set cookie and listType before they call loadNews, so
 * those fields are state shared between this activity, the listeners and the callback.
 */
package com.sy.shiye.st.activity.myview;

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

import java.util.HashMap;
import java.util.List;

/**
 * 关注的美股资讯
 */
public class AttentionUSNewsActivity extends BaseActivity {

	/**
	 * Shared with NewsDataCallback, which stops its refreshing and loading indicators and passes
	 * it each page size through isCanLoad.
	 */
	RefreshLayout refreshLayout;
	// 用来盛放资讯列表
	List newsList = null;
	// listType: 1：初始化及刷新 3：加载更多
	String listType = "1";
	/**
	 * Paging token from the last response, which NewsResponseParser overwrites and
	 * NewsRefreshListener clears so the next request starts again from the first page.
	 */
	String cookie = "";
	MyViewAdapter adapter;
	private ImageButton backButton;
	private TextView titleView;
	ListView listView;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attentionustab_news);
		// 初始化控件
		initComponets();
		// 注册事件监听
		addListener();
		// The first load is not a refresh and listType is still "1", so NewsDataCallback takes its
		// plain bind branch; only this call shows the loading indicator.
		loadNews(false, true);
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.leftbtn);
		listView = (ListView) findViewById(R.id.news_listview);
		refreshLayout = (RefreshLayout) findViewById(R.id.news_refresh_layout);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(getResources().getString(
				R.string.attention_interest_text_5));
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.rightbtn);
		rl.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}

	@Override
	protected void addListener() {
		// 返回
		backButton.setOnClickListener(new BackClickListener(this));
		// 加载刷新/更多数据
		refreshLayout.setOnRefreshListener(new NewsRefreshListener(this));
		refreshLayout.setOnLoadListener(new NewsLoadListener(this));
	}

	/**
	 * 创建适配器
	 */
	final void bindList(List list) {
		// The adapter gets this same list object, so the clear and addAll calls in
		// NewsDataCallback change what it displays.
		newsList = list;
		adapter = new MyViewAdapter(AttentionUSNewsActivity.this, list,
				3, baseHandler, "",
				"未检索到数据", 6);
		listView.setAdapter(adapter);
		// A null list counts as zero rows, for example when the parser found no news_list.
		int count = list == null ? 0 : list.size();
		refreshLayout.isCanLoad(count);
		refreshLayout.removeFooterView();
	}

	/**
	 * isRefresh goes only to the callback, which uses it to choose between replacing and appending
	 * rows; isShowLoading goes only to the task.
	 */
	public final void loadNews(boolean isRefresh, final boolean isShowLoading) {
		HashMap params = RequestParamUtil
				.toMap(
						new String[] { "userId", "cookie" },
						new String[] {
								SharedPrefsUtil.getString2(
										AttentionUSNewsActivity.this
												.getApplicationContext(),
										"USER_INFO",
										"USER_ID"),
								CommonUtils.isEmpty(cookie) ? "" : cookie });
		new JSONObjectAsyncTaskerForNews(this,
				UrlConstants.userMoreUsStockNewsListUrl,
				new NewsDataCallback(this, isRefresh),
				new NewsResponseParser(this), isShowLoading)
				.execute(new HashMap[] { params });
	}
}
