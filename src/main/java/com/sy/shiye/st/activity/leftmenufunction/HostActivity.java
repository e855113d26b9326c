/*
 * Shows a paged hot-topic list from UrlConstants.hotListUrl, ten rows per request, with pull-down
 * refresh and pull-up load-more. onCreate wires the views and listeners, then requests page one
 * with an empty search text. loadData sends the request parameters, plus callback objects built
 * around this activity, to JSONObjectAsyncTasker. bindList binds a first page, applyRefreshResult
 * replaces the rows and applyLoadMoreResult appends them, all through the shared items, adapter
 * and refreshLayout.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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

import java.util.HashMap;
import java.util.List;

/**
 * 热点
 */
public class HostActivity extends BaseActivity {
	private ImageButton backButton, rightButton;
	RefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter adapter;

	/**
	 * Null until bindList stores the fetched list itself, so later refreshes and load-mores change
	 * the same list object that was handed to the adapter.
	 */
	List items = null;
	/**
	 * Sent as the pageNum parameter; nothing in this class advances it.
	 */
	int pageNum = 1;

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
		rightButton = (ImageButton) findViewById(R.id.right);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(R.drawable.host_finder);
		listView = (ListView) findViewById(R.id.listView);
		refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
		((TextView) findViewById(R.id.title)).setText("热点");

		// 设置上拉刷新下拉
		SwipeRefreshHelper.showColorScheme(refreshLayout);

		((RelativeLayout) findViewById(R.id.headerlayout))
				.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new HostBackClickListener(this));

		rightButton.setOnClickListener(new HostRightButtonListener(this));

		// 下拉刷新
		refreshLayout.setOnRefreshListener(new HostRefreshListener(this));

		// 上拉加载
		refreshLayout.setOnLoadListener(new HostLoadMoreListener(this));
	}

	/**
	 * 绑定数据
	 */
	final void bindList(List list) {
		items = list;
		adapter = new MyListViewAdapter(this, items, 65, baseHandler, "", "未检索到数据");
		listView.setAdapter(adapter);

		// A null list counts as a page of 0 rows.
		refreshLayout.isCanLoad(null == list ? 0 : list.size());
		refreshLayout.removeFooterView();
	}

	/**
	 * 下拉刷新后替换列表数据
	 */
	static void applyRefreshResult(HostActivity activity, List list) {
		// Three cases. With rows bound, the old rows are cleared and the result is copied in, so a
		// null result leaves the list empty. With nothing bound and a result, bindList builds the
		// adapter and sets the load state, so the method returns early. With neither, only the
		// load state and the refresh spinner are reset.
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
	static void applyLoadMoreResult(HostActivity activity, List list) {
		// A non-null page needs an earlier bindList, because items and adapter are used without
		// null checks.
		if (list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		// Only the new page's size is reported, not the total; for example, 3 new rows after 20
		// reports 3.
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}

	/**
	 * 加载数据
	 */
	public final void loadData(boolean loadMore, boolean showLoading, String taskTitle) {
		// Keys and values pair by position, so page 2 with an empty taskTitle sends pageNum=2,
		// numPerPage=10, an empty content and the device id as devNo.
		new JSONObjectAsyncTasker(this, UrlConstants.hotListUrl, new HostDataCallback(this, loadMore),
				new HostCompleteCallback(this), showLoading)
				.execute(new HashMap[] { RequestParamUtil.toMap(
						new String[] { "pageNum", "numPerPage", "content", "devNo" },
						new String[] { pageNum + "", "10", taskTitle,
								SignedPostUtil.deviceId }) });
	}

	/**
	 * 按下返回键，结束当前Activity
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on key-down closes the screen with the slide animation and consumes the event;
		// other keys get the default handling.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
