/*
 * Searches hot list items by the text typed into the input box and shows them in a pull-to-refresh
 * list. requestData sends the page number, a page size of 10 and the search text to the hot list
 * URL through an async task whose callback carries the text and whether it is a refresh.
 * refreshList replaces the shown items and appendList adds a further page; both then tell the list
 * whether more can be loaded and end its refresh or load state. Listeners on the title, list and
 * input are set in addListener after initComponets has found the views.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.ui.MyListView;
import com.sy.shiye.st.ui.PullToRefreshView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.List;

public class HostSearchActivity extends BaseActivity{
	private PullToRefreshView refreshView;// 刷新布局
	private RelativeLayout titleBar;// 标题栏
	TextView titleView;
	EditText searchInput;
	MyListView listView;//列表控件
	MyListViewAdapter adapter;// 适配器
	/**
	 * Stays null until the first refresh with a non-null result, which becomes the adapter's
	 * backing list.
	 */
	List items = null;
	int pageNum = 1;

	// 刷新结果：替换列表数据
	static void refreshList(HostSearchActivity activity, List list) {
		// Three cases: with items already set, they are cleared and refilled from list; with no
		// items and a non-null list, the adapter is built on that list and the method returns
		// early; with neither, only lockLoad and completeRefresh run.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if (activity.items == null && list != null) {
			activity.setupAdapter(list);
			activity.listView.completeRefresh();
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		if (list != null && list.size() > 0) {
			activity.listView.isListViewLock(list.size());
		} else {
			activity.listView.lockLoad();
		}
		activity.listView.completeRefresh();
	}

	// 加载更多结果：追加列表数据
	static void appendList(HostSearchActivity activity, List list) {
		// Assumes items and adapter already exist from a refresh; a null list locks further
		// loading.
		if (list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChanged();
			activity.listView.isListViewLock(list.size());
		} else {
			activity.listView.lockLoad();
		}
		activity.listView.completeLoad();
	}

	@Override
	protected void addListener() {
		titleView.setOnClickListener(new TitleClickListener(
				HostSearchActivity.this));

		listView.setOnRefreshListener(new HostSearchRefreshListener(
				HostSearchActivity.this), refreshView);
		listView.setOnLoadMoreListener(new HostSearchLoadMoreListener(
				HostSearchActivity.this), refreshView);
		searchInput.addTextChangedListener(new SearchTextWatcher(HostSearchActivity.this));
	}

	@Override
	protected void initComponets() {
		titleView = (TextView) findViewById(R.id.host_search_title_view);
		refreshView = (PullToRefreshView) findViewById(R.id.host_search_item_refresh_view);
		listView = (MyListView) findViewById(R.id.host_search_item_listview);
		searchInput = (EditText) findViewById(R.id.host_search_input_et);
		titleBar = (RelativeLayout) findViewById(R.id.ipo_main_title);
		// Title bar height is an eleventh of the screen height with integer division, e.g. 1920
		// gives 174.
		titleBar.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				screenHeight / 11));
		refreshView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	final void setupAdapter(List list)
	{
		// The given list itself is kept, so later clear and addAll calls in refreshList change
		// that same object.
		items = list;
		adapter = new MyListViewAdapter(this, items,65,
				baseHandler, "", "未检索到数据");
		listView.setAdapter(adapter);
		refreshView.setBuffDis(10);
		if(items != null && items.size() > 0)
			listView.isListViewLock(items.size());
		else
			listView.lockLoad();
	}

	public final void requestData(final boolean isRefresh, boolean isShowDialog,
			final String host) {
		final String funObj = UrlConstants.hotListUrl;

		String[] paramsName = new String[] { "pageNum",
				"numPerPage", "content" };
		String[] paramsValue = new String[] {
				String.valueOf(pageNum),
				String.valueOf("10"),host };

		new JSONObjectAsyncTasker(this, funObj, new SearchResultCallback(
				HostSearchActivity.this, host,isRefresh), isShowDialog)
				.execute(RequestParamUtil.toMap(paramsName, paramsValue));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); // 显示输入法并调整布局
		setContentView(R.layout.headline_itemiconitemlayout);
		initComponets();
		addListener();
	}
	
	
}
