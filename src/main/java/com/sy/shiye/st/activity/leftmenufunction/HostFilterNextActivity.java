/*
 * Shows the paged entries of one filter, chosen by the filtId and name extras of the launching
 * intent, with refresh and load-more. onCreate wires the views first, then reads the extras, so
 * nameView exists and filterId is set before the first request to UrlConstants.filtInfoUrl. The
 * filter label gets an icon and text colour chosen by the current skin. bindList also gives the
 * adapter a running row count worked out from pageNum. applyRefreshResult and applyLoadMoreResult
 * replace or append rows in the shared items list.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.HashMap;
import java.util.List;

public class HostFilterNextActivity extends BaseActivity {
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	MyViewAdapter adapter;

	List items = null;
	int pageNum = 1;

	private String filterId;
	private TextView nameView, filterView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.act_host_filter_next);
		initComponets();
		addListener();
		Intent intent = getIntent();
		// Must be set before the loadData below, because the request sends it as filtId; a missing
		// extra leaves it null.
		filterId = intent.getStringExtra("filtId");
		// nameView is only found in initComponets, which is why the extras are read after it.
		nameView.setText(intent.getStringExtra("name"));
		loadData(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back);
		listView = (ListView) findViewById(R.id.listView);
		refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

		// 设置上拉刷新下拉
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		nameView = (TextView) findViewById(R.id.itemName);
		((TextView) findViewById(R.id.title)).setText("热点");
		filterView = (TextView) findViewById(R.id.hostFilter);
		((RelativeLayout) findViewById(R.id.headerlayout))
				.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

		Drawable drawable = getResources().getDrawable(
				ChartUtils.getSkinDrawableId(this, "_host_filter_next_itemicon"));
		// setCompoundDrawables draws only within bounds already set on the drawable, so the bounds
		// are set to its minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		filterView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		filterView.setCompoundDrawables(drawable, null, null, null);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new HostFilterNextBackClickListener(this));

		// 下拉刷新
		refreshLayout.setOnRefreshListener(new HostFilterNextRefreshListener(this));

		// 上拉加载
		refreshLayout.setOnLoadListener(new HostFilterNextLoadMoreListener(this));

	}

	/**
	 * 绑定数据
	 */
	final void bindList(List list) {
		items = list;
		// The count string is (pageNum - 1) * 10 plus this page's size: page 1 with 7 rows gives
		// 7, page 3 with 4 rows gives 24, and a null list on page 1 gives 0.
		adapter = new MyViewAdapter(this, items, 9, baseHandler, ""
				+ (list != null ? ((pageNum - 1) * 10 + list.size()) : ((pageNum - 1) * 10)),
				"未检索到数据", 2);
		listView.setAdapter(adapter);

		// A null list counts as a page of 0 rows.
		refreshLayout.isCanLoad(null == list ? 0 : list.size());
		refreshLayout.removeFooterView();
	}

	/**
	 * 下拉刷新后替换列表数据
	 */
	static void applyRefreshResult(HostFilterNextActivity activity, List list) {
		// Clears the bound rows, then copies in a non-null result. With no rows bound yet,
		// bindList builds the adapter and count, and the method returns early.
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
			// Skipped while no adapter exists, for example when both the bound rows and the result
			// are null.
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setRefreshing(false);
	}

	/**
	 * 上拉加载后追加列表数据
	 */
	static void applyLoadMoreResult(HostFilterNextActivity activity, List list) {
		// A non-null page needs an earlier bindList; only this page's size reaches isCanLoad.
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
	public final void loadData(boolean loadMore, boolean showLoading) {
		// Only three parameters are sent, with no devNo. filterId goes out as filtId, and the page
		// size is fixed at 10.
		new JSONObjectAsyncTasker(this, UrlConstants.filtInfoUrl, new HostFilterNextDataCallback(this, loadMore),
				new HostFilterNextCompleteCallback(this), showLoading)
				.execute(new HashMap[] { RequestParamUtil.toMap(
						new String[] { "pageNum", "numPerPage", "filtId" },
						new String[] { pageNum + "", "10", filterId }) });

	}
}
