/*
 * Shows one strategy's trade history as an expandable list with pull-to-refresh and load-more
 * through RefreshLayout. getVipHistoryList posts the user id, the strategyKey from the intent and
 * the cookie field to the trade-plan URL. initAdapter, refreshData and loadMoreStore are
 * package-visible so helper classes can hand back parsed group and child lists for a first load, a
 * refresh or a further page. groupData and childAllData are the lists given to the adapter, and
 * later calls change them in place before notifying it. onScroll reads count_expand to record
 * which group is at the top of the list.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.shareindex.VipExpandableAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VIP交易历史列表
 */
public class VipPolicyDetailHistoryActivity extends BaseActivity implements
		AbsListView.OnScrollListener {
	private ImageButton backBtn;
	ExpandableListView expandableList;
	RefreshLayout freshView;

	private String strategyKey;

	VipExpandableAdapter expandAdapter;
	int pageNum = 1;
	/**
	 * Starts empty and is replaced by the first group list in initAdapter.
	 */
	List groupData = new ArrayList();
	/**
	 * Null until initAdapter runs; refreshData treats null as no adapter yet.
	 */
	List childAllData = null;

	/**
	 * -1 means no group recorded; onScroll stores a group index here.
	 */
	int the_group_expand_position = -1;
	/**
	 * Read by onScroll; only a positive value lets it record the top group.
	 */
	int count_expand = 0;

	Map ids = new HashMap();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_policy_history_layout);
		initComponets();
		addListener();
		getVipHistoryList(false, true);
	}

	@Override
	protected void initComponets() {
		backBtn = (ImageButton) findViewById(2131165251);
		expandableList = (ExpandableListView) findViewById(2131165256);
		freshView = (RefreshLayout) findViewById(2131165255);
		TextView headText = (TextView) findViewById(2131165252);

		Intent intent = getIntent();
		headText.setText(intent.getStringExtra("title"));
		strategyKey = intent.getStringExtra("strategyKey");

		// 去掉分组指示图标
		expandableList.setGroupIndicator(null);

		// 初始化刷新控件
		SwipeRefreshHelper.showColorScheme(freshView);
		RelativeLayout header = (RelativeLayout) findViewById(2131165486);
		header.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));

		expandableList.setDivider(null);
	}

	@Override
	protected void addListener() {
		backBtn.setOnClickListener(new HistoryCloseClickListener(this));
		freshView.setOnRefreshListener(new HistoryRefreshListener(this));
		freshView.setOnLoadListener(new HistoryLoadMoreListener(this));
		expandableList
				.setOnGroupExpandListener(new HistoryGroupExpandListener(this));
		expandableList
				.setOnGroupCollapseListener(new HistoryGroupCollapseListener(
						this));
	}

	final void initAdapter(List groupList, List childList) {
		groupData = groupList;
		childAllData = childList;
		expandAdapter = new VipExpandableAdapter(this, childList, groupList,
				baseHandler);
		expandableList.setAdapter(expandAdapter);
		// Passes the number of groups returned, 0 for null, to isCanLoad2, then removes the
		// load-more footer.
		freshView.isCanLoad2(groupList == null ? 0 : groupList.size());
		freshView.removeFooterView();
	}

	final void refreshData(List groupList, List childList) {
		// Cases: existing lists and new groups are cleared and refilled; no adapter yet and
		// non-null groups build it and return; existing lists and null groups leave both lists
		// empty.
		if (childAllData != null) {
			groupData.clear();
			childAllData.clear();
		}
		if (childAllData != null && groupList != null) {
			childAllData.addAll(childList);
			groupData.addAll(groupList);
		} else if (childAllData == null && groupList != null) {
			// 只要groups有数据，就立即初始化
			initAdapter(groupList, childList);
			freshView.setRefreshing(false);
			return;
		}
		if ((expandAdapter != null) && (expandableList != null)) {
			expandAdapter.notifyDataSetChanged();
		}
		// The refreshed group count goes to isCanLoad2, 0 when the groups list is null.
		freshView.isCanLoad2(groupList == null ? 0 : groupList.size());
		freshView.setRefreshing(false);
	}

	/**
	 * Requires initAdapter to have run, since childAllData and expandAdapter are used directly; a
	 * null page only ends loading.
	 */
	final void loadMoreStore(List groupList, List childList) {
		if (groupList != null) {
			groupData.addAll(groupList);
			childAllData.addAll(childList);
			expandAdapter.notifyDataSetChanged();
		}
		freshView.isCanLoad2(groupList == null ? 0 : groupList.size());
		freshView.setLoading(false);
	}

	/**
	 * Sent with each history request as the cookie parameter.
	 */
	String cookie;

	/**
	 * 获取VIP交易历史
	 */
	public void getVipHistoryList(boolean isLoadMore, boolean showProgress) {
		// isLoadMore goes only to HistoryDataCallback; the request parameters are the same for a
		// first load and a further page.
		new JSONObjectAsyncTaskerForNews(this,
				UrlConstants.moreStrategyTradePlanUrl,
				new HistoryDataCallback(this, isLoadMore),
				new DetailHistoryResponseParser(this), showProgress)
				.execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "userId",
						"strategyKey", "cookie" }, new String[] {
						SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), strategyKey, cookie}) });
	}

	/**
	 * 分组view高度
	 */
	private int indicatorGroupHeight;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled on key down only and sets no result.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(2130968585, 2130968581);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Flat position of the row under the list's top-left corner, or -1 when there is none.
		int pos = view.pointToPosition(0, 0);
		if (pos != -1) {
			long pvi = expandableList.getExpandableListPosition(pos);
			int childP = ExpandableListView.getPackedPositionChild(pvi);
			int groupP = ExpandableListView.getPackedPositionGroup(pvi);
			// A packed position with no child means a group row; its height is cached, e.g. top
			// row is group 2's header gives childP -1, groupP 2.
			if (childP == AdapterView.INVALID_POSITION) {
				View groupView = expandableList.getChildAt(pos
						- expandableList.getFirstVisiblePosition());
				indicatorGroupHeight = groupView.getHeight();
			}
			// Until a group row height has been measured, nothing is recorded.
			if (indicatorGroupHeight == 0) {
				return;
			}
			if (count_expand > 0) {
				the_group_expand_position = groupP;
			}
		}
		if (the_group_expand_position == -1) {

		}
	}
}
