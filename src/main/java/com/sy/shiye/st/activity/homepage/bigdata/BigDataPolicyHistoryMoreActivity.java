/*
 * Shows a paged list of past records for one strategy. The launching intent picks condition mode
 * or group mode, and that choice fixes both the request URL and the query key sent. onCreate binds
 * the views, registers the back, refresh and load-more listeners, then starts a first load with
 * progress shown. loadData builds a JSONObjectAsyncTaskerForNews whose callback and parser both
 * receive this activity. The static helpers take the activity and either install the first list,
 * refill it after a refresh, or append a page. All of them work through the shared items list and
 * whichever adapter was installed last.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.bigdata.BigDataDetailListItem3Adapter;
import com.sy.shiye.st.adapter.bigdata.BigDataDetailListItem4Adapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

/**
 * 首页-大数据-策略-查看策略更多历史记录页
 */
public class BigDataPolicyHistoryMoreActivity extends BaseActivity {
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;

	LinearLayout tabLayoutLeft;
	LinearLayout tabLayoutRight;
	TextView[] leftMoneyTexts;
	TextView[] rightMoneyTexts;
	BigDataDetailListItem3Adapter item3Adapter;
	BigDataDetailListItem4Adapter item4Adapter;

	/**
	 * Points at the same list object that was handed to the current adapter. Refresh and load-more
	 * change this list in place and then notify, rather than building a new adapter.
	 */
	List items = null;

	// 加载数据相关
	private String requestUrl;
	String cookie = ""; // 客户端保持会话连接
	int page = 1;
	/**
	 * Holds the codition extra when type is "0", otherwise the groupId extra. It is sent under the
	 * matching condition or groupId key.
	 */
	private String queryValue;
	private String requestDate;
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bigdata_policy_historymorelayout);

		// 初始化组件
		initComponets();

		addListener();

		// Must run after initComponets, because it reads requestUrl, type and queryValue, which
		// are set there.
		loadData(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.backbutton);
		refreshLayout = (RefreshLayout) findViewById(R.id.refreshlayout);
		listView = (ListView) findViewById(R.id.listview);

		// 设置加载动画颜色
		SwipeRefreshHelper.showColorScheme(refreshLayout);

		TextView titleTextView = (TextView) this.findViewById(R.id.activity_title);
		titleTextView.setText("策略");

		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

		listView.setDivider(null);

		// 金钱榜
		tabLayoutLeft = (LinearLayout) findViewById(R.id.tab_layout_left);
		tabLayoutRight = (LinearLayout) findViewById(R.id.tab_layout_right);
		// The left row holds three views and the right row four, found by name at runtime. For
		// example, i=0 gives money_toptv2 on the left and money_toptv5 on the right, while i=3
		// fills only the right row with money_toptv8.
		leftMoneyTexts = new TextView[3];
		rightMoneyTexts = new TextView[4];
		for (int i = 0; i < 4; i++) {
			if (i < 3) {
				leftMoneyTexts[i] = (TextView) findViewById(getResources().getIdentifier(
						"money_toptv" + (i + 2), "id", getPackageName()));
			}
			rightMoneyTexts[i] = (TextView) findViewById(getResources().getIdentifier("money_toptv"
					+ (i + 5), "id", getPackageName()));
		}
		tabLayoutLeft.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_myatteniontab_topbg"));
		tabLayoutRight.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_myatteniontab_topbg"));

		Intent intent = getIntent();
		requestDate = intent.getStringExtra("u_time");
		type = intent.getStringExtra("type");
		// "0".equals(type) is null-safe, so a missing type extra selects the group branch.
		if ("0".equals(type)) {
			queryValue = intent.getStringExtra("codition");
			requestUrl = UrlConstants.stockPickInfoHistoryMoreUrl;
		} else {
			queryValue = intent.getStringExtra("groupId");
			requestUrl = UrlConstants.myStockPickInfoHistoryMoreUrl;
		}
	}

	@Override
	protected void addListener() {
		// 返回
		backButton.setOnClickListener(new HistoryBackClickListener(this));

		// 刷新
		refreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));

		// 加载更多
		refreshLayout.setOnLoadListener(new HistoryLoadMoreListener(this));
	}

	/**
	 * 不显示进度重新加载数据
	 */
	static void reloadData(BigDataPolicyHistoryMoreActivity activity, boolean refresh) {
		// Loads without the progress indicator. The refresh flag is passed through to the
		// HistoryResultCallback built in loadData.
		activity.loadData(refresh, false);
	}

	/**
	 * 获取政策 历史数据 更多
	 * 
	 * @param refresh
	 * @param showProgress
	 */
	final void loadData(boolean refresh, boolean showProgress) {
		// Each call builds a new task, and the refresh flag is captured in its callback. Each
		// request therefore carries the kind of load that started it.
		JSONObjectAsyncTaskerForNews task = new JSONObjectAsyncTaskerForNews(
				BigDataPolicyHistoryMoreActivity.this, requestUrl,
				new HistoryResultCallback(BigDataPolicyHistoryMoreActivity.this, refresh),
				new HistoryParser(BigDataPolicyHistoryMoreActivity.this), showProgress);
		// Both branches send the same four values, and only the second key differs. The user id is
		// read from the USER_INFO preferences on every call.
		if ("0".equals(type)) {
			task.execute(RequestParamUtil.toMap(new String[] { "userId", "condition",
					"requestDate", "cookie" }, new String[] {
					SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),
					queryValue, requestDate, cookie }));
		} else {
			task.execute(RequestParamUtil.toMap(new String[] { "userId", "groupId",
					"requestDate", "cookie" }, new String[] {
					SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),
					queryValue, requestDate, cookie }));
		}
	}

	/**
	 * 用列表项3适配器显示列表
	 */
	final void showItem3List(List itemList, List notificationImages, List sendTimes) {
		// Installs a fresh item3 adapter and makes items point at the new list, so later refresh
		// and load-more calls mutate this list.
		items = itemList;

		item3Adapter = new BigDataDetailListItem3Adapter(this, itemList, notificationImages,
				sendTimes);
		listView.setAdapter(item3Adapter);

		// A null list counts as 0 items for isCanLoad2.
		refreshLayout.isCanLoad2(items == null ? 0 : items.size());
		// 去掉“加载完成”
		refreshLayout.removeFooterView();
	}

	/**
	 * 刷新后用新数据替换列表项3的数据
	 */
	static void onItem3Refreshed(BigDataPolicyHistoryMoreActivity activity, List itemList,
			List notificationImages, List sendTimes) {
		// There are three cases. An existing list is cleared and refilled in place. With no list
		// yet but new data, showItem3List installs an adapter and the method returns early. With
		// null new data, the cleared list stays empty and isCanLoad2 receives 0.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && itemList != null) {
			activity.items.addAll(itemList);
		} else if (activity.items == null && itemList != null) {
			activity.showItem3List(itemList, notificationImages, sendTimes);
			// The early return skips the notify below, because the new adapter already holds the
			// data.
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.item3Adapter != null && activity.listView != null) {
			activity.item3Adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad2(itemList == null ? 0 : itemList.size());
		activity.refreshLayout.setRefreshing(false);
	}

	/**
	 * 加载更多后追加列表项3的数据
	 */
	static void onItem3LoadedMore(BigDataPolicyHistoryMoreActivity activity, List itemList) {
		// Requires that the list was installed by showItem3List, because item3Adapter is
		// dereferenced here without a null check.
		if (activity.items != null && itemList != null) {
			activity.items.addAll(itemList);
			activity.item3Adapter.notifyDataSetChanged();
		}
		// The size of the page just received, not the total, goes to isCanLoad2. For example, a
		// page of 20 passes 20 and a null page passes 0.
		activity.refreshLayout.isCanLoad2(itemList != null ? itemList.size() : 0);
		// Runs even when nothing was appended, so the loading state is always ended.
		activity.refreshLayout.setLoading(false);
	}

	/**
	 * 用列表项4适配器显示列表
	 */
	final void showItem4List(List itemList, List notificationImages, List sendTimes) {
		// Both show methods write the same items field, so the helpers that match the show method
		// that ran last must be used.
		items = itemList;

		item4Adapter = new BigDataDetailListItem4Adapter(this, itemList, notificationImages,
				sendTimes);
		listView.setAdapter(item4Adapter);

		refreshLayout.isCanLoad2(items == null ? 0 : items.size());
		// 去掉“加载完成”
		refreshLayout.removeFooterView();
	}

	/**
	 * 刷新后用新数据替换列表项4的数据
	 */
	static void onItem4Refreshed(BigDataPolicyHistoryMoreActivity activity, List itemList,
			List notificationImages, List sendTimes) {
		// Follows the same three cases as the item3 refresh, but falls back to showItem4List and
		// notifies item4Adapter.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && itemList != null) {
			activity.items.addAll(itemList);
		} else if (activity.items == null && itemList != null) {
			activity.showItem4List(itemList, notificationImages, sendTimes);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.item4Adapter != null && activity.listView != null) {
			activity.item4Adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad2(itemList == null ? 0 : itemList.size());
		activity.refreshLayout.setRefreshing(false);
	}

	/**
	 * 加载更多后追加列表项4的数据
	 */
	static void onItem4LoadedMore(BigDataPolicyHistoryMoreActivity activity, List itemList) {
		// Requires that item4Adapter has already been installed by showItem4List.
		if (activity.items != null && itemList != null) {
			activity.items.addAll(itemList);
			activity.item4Adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad2(itemList != null ? itemList.size() : 0);
		activity.refreshLayout.setLoading(false);
	}
}
