/*
 * Shows a paged filter list from UrlConstants.filtListUrl, ten entries per request, with pull-down
 * refresh and pull-up load-more, and entries spaced by a tall divider. onCreate sets the keyboard
 * mode, wires the views and listeners, then asks for page one with empty content. bindList binds
 * the first page, applyRefreshResult replaces the rows and applyLoadMoreResult appends them, all
 * sharing items, adapter and refreshLayout.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.SignedPostUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.HttpUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 筛选
 */
public class HostFilterActivity extends BaseActivity {
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter adapter;

	/**
	 * Null until the first bindList; after that it is the fetched list object itself.
	 */
	List items = null;
	int pageNum = 1;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 默认隐藏软键盘，弹出时调整布局
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.act_host_list);
		initComponets();
		addListener();
		loadData(false, true, "");
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back);
		listView = (ListView) findViewById(R.id.listView);
		refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
		titleView = (TextView) findViewById(R.id.title);

		listView.setDivider(getResources().getDrawable(R.drawable.listview_divider));
		// The divider is 20 units times HttpUtil.getScale(), truncated: a scale of 1.5 gives 30
		// pixels and 1.33 gives 26.
		listView.setDividerHeight((int) (20.0f * HttpUtil.getScale()));
		titleView.setText("筛选");

		// 设置上拉刷新下拉
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		((RelativeLayout) findViewById(R.id.headerlayout))
				.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new HostFilterBackClickListener(this));

		// 下拉刷新
		refreshLayout.setOnRefreshListener(new HostFilterRefreshListener(this));

		// 上拉加载
		refreshLayout.setOnLoadListener(new HostFilterLoadMoreListener(this));
	}

	/**
	 * 绑定数据
	 */
	final void bindList(List list) {
		items = list;
		// Adapter type code 10 with an extra trailing argument of 2.
		adapter = new MyListViewAdapter(this, items, 10, baseHandler, "",
				"未检索到数据", 2);
		listView.setAdapter(adapter);

		refreshLayout.isCanLoad(null == list ? 0 : list.size());
		refreshLayout.removeFooterView();
	}

	/**
	 * 下拉刷新后替换列表数据
	 */
	static void applyRefreshResult(HostFilterActivity activity, List list) {
		// Bound rows are cleared first, so a null result leaves an empty list and reports 0. The
		// bindList branch returns early, since bindList already reports the page size.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if (activity.items == null && list != null) {
			activity.bindList(list);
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
	 * 上拉加载后追加列表数据
	 */
	static void applyLoadMoreResult(HostFilterActivity activity, List list) {
		// Needs items and adapter from an earlier bindList, because neither is null-checked here.
		if (list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}

	/**
	 * 加载数据
	 */
	public final void loadData(boolean loadMore, boolean showLoading, String taskTitle) {
		// taskTitle becomes the content parameter; onCreate passes an empty string, so the first
		// request has no text filter.
		new JSONObjectAsyncTasker(this, UrlConstants.filtListUrl, new HostFilterDataCallback(this, loadMore),
				new HostFilterCompleteCallback(this), showLoading)
				.execute(new HashMap[] { RequestParamUtil.toMap(
						new String[] { "pageNum", "numPerPage", "content", "devNo" },
						new String[] { pageNum + "", "10", taskTitle,
								SignedPostUtil.deviceId }) });
	}
}
