/*
 * Loads a news list for the user from myNewsUrl and shows it with pull-to-refresh and load-more.
 * requestData posts the user id, a fixed pageNumber of "10", showType and helpInfo, and
 * AttentionNewsResponseParser and AttentionNewsDataCallback handle the reply. showList builds the
 * adapter on the first load, refreshList replaces the items and appendList adds more. Each passes
 * the size it received to isCanLoad.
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

public class AttentionNewsActivity extends BaseActivity {
	private ImageButton backButton;
	List items;
	ListView listView;
	MyViewAdapter adapter;
	RefreshLayout refreshLayout;
	private TextView titleView;
	String showType;
	String helpInfo;

	public AttentionNewsActivity() {
		// helpInfo starts empty and showType starts as "1"; both are sent with every request.
		items = null;
		showType = "1";
		helpInfo = "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myview_notice);
		initComponets();
		addListener();
		requestData(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.notice_back);
		listView = (ListView) findViewById(R.id.lv_notice);
		refreshLayout = (RefreshLayout) findViewById(R.id.srl_refresh);
		titleView = (TextView) findViewById(R.id.tv_notice);
		titleView.setText(getResources().getString(R.string.myview_notice_center));
		SwipeRefreshHelper.showColorScheme(this.refreshLayout);
		RelativeLayout title = (RelativeLayout) findViewById(R.id.titlebox);
		title.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new AttentionNewsBackClickListener(this));
		refreshLayout.setOnRefreshListener(new AttentionNewsRefreshListener(this));
		refreshLayout.setOnLoadListener(new AttentionNewsLoadMoreListener(this));
	}

	final void showList(List list) {
		items = list;
		adapter = new MyViewAdapter(this, items, 14, baseHandler, "", "\u672a\u68c0\u7d22\u5230\u6570\u636e");
		listView.setAdapter(adapter);
		// Load-more state comes from the size of this page, with null counting as 0.
		refreshLayout.isCanLoad(list == null ? 0 : list.size());
		refreshLayout.removeFooterView();
	}

	// Replaces the shown items after a pull-to-refresh.
	static void refreshList(AttentionNewsActivity activity, List list) {
		// Existing items are cleared in place and refilled, not replaced.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if (activity.items == null && list != null) {
			// When no list exists yet, showList builds the adapter and sets the load state, so
			// only the refresh spinner needs stopping.
			activity.showList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		// A null refresh reply leaves the list empty, but the adapter still redraws.
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// For example, with 7 items on refresh, items holds exactly those 7 and isCanLoad(7) is
		// called.
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setRefreshing(false);
	}

	// Adds the next page of items.
	static void appendList(AttentionNewsActivity activity, List list) {
		// Needs showList to have run first. A null page changes nothing but still stops the load
		// spinner.
		if (list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}

	public final void requestData(boolean isRefresh, boolean needProgress) {
		// pageNumber is always "10", and a null or empty helpInfo is sent as "". No cookie is
		// sent.
		new JSONObjectAsyncTaskerForNews(this, UrlConstants.myNewsUrl, new AttentionNewsDataCallback(this, isRefresh), new AttentionNewsResponseParser(
				this), needProgress).execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "userId", "pageNumber", "showType",
				"helpInfo" }, new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), "10", showType,
				CommonUtils.isEmpty(helpInfo) ? "" : helpInfo }) });
	}
}
