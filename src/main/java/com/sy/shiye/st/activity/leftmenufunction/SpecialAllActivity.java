/*
 * Shows a server-fed list in pages of ten, with a tab bar, a title tab, and pull-to-refresh and
 * load-more gestures on the list. onCreate builds and skins the views, attaches the listeners,
 * then asks for the first page of the all-users list. requestAllList and requestUserList each
 * start an async request whose callback is built with the isRefresh flag. refreshList replaces the
 * shown rows and appendList extends them. dataList and adapter are shared by these paths:
 * bindAdapter sets both, and the other list methods expect them once set.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyListView;
import com.sy.shiye.st.ui.PullToRefreshView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.HashMap;
import java.util.List;

public class SpecialAllActivity extends BaseActivity {
	private ImageButton backButton;
	private ImageButton topButton;
	private PullToRefreshView refreshView;
	MyListView listView;
	MyListViewAdapter adapter;
	private TextView thirdTab;
	TextView allMsgTab;
	View tabBar;
	TextView allTab;
	TextView oneMsgTab;
	/**
	 * Stays null until bindAdapter runs; refreshList treats null as having no adapter yet, so it
	 * binds instead of updating.
	 */
	List dataList = null;
	/**
	 * Page index sent as pageNum by both request methods; this class only reads it, and it starts
	 * at 1.
	 */
	int pageNum = 1;
	int listMode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.specialall_layout);
		initComponets();
		addListener();
		// The first load is not a refresh, and passes isWaiting true to the tasker.
		requestAllList(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.head_back_button);
		topButton = (ImageButton) findViewById(R.id.head_top_button);
		refreshView = (PullToRefreshView) findViewById(R.id.special_pv);
		listView = (MyListView) findViewById(R.id.special_listView);
		// The top button is hidden here and gets no listener in addListener.
		topButton.setVisibility(ImageButton.GONE);
		allMsgTab = (TextView) findViewById(R.id.special_all_msg);
		tabBar = findViewById(R.id.special_bar);
		allTab = (TextView) tabBar.findViewById(R.id.account_tabLayout_listView1);
		oneMsgTab = (TextView) tabBar.findViewById(R.id.account_tabLayout_listView2);
		thirdTab = (TextView) tabBar.findViewById(R.id.account_tabLayout_listView3);
		((RelativeLayout) findViewById(R.id.head_layout)).setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		// 设置Tab背景
		Drawable drawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_stairs_allmsgicon_bg"));
		Drawable oneDrawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_stairs_onemsgicon_bg"));
		// setCompoundDrawables draws a drawable only within its bounds, so each icon is first
		// sized to its minimum width and height.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		oneDrawable.setBounds(0, 0, oneDrawable.getMinimumWidth(), oneDrawable.getMinimumHeight());
		allTab.setCompoundDrawables(drawable, null, null, null);
		oneMsgTab.setCompoundDrawables(oneDrawable, null, null, null);
		allTab.setTextColor(ChartUtils.getSkinColorId(this, "_stairs_toptv"));
		oneMsgTab.setTextColor(ChartUtils.getSkinColorId(this, "_stairs_toptv"));
		allMsgTab.setText(getResources().getString(R.string.special_all_msg));
		allTab.setText(getResources().getString(R.string.special_all_msg));
		oneMsgTab.setText(getResources().getString(R.string.special_company));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new SpecialAllBackListener(this));
		listView.setOnRefreshListener(new SpecialAllRefreshListener(this), refreshView);
		listView.setOnLoadMoreListener(new SpecialAllLoadMoreListener(this), refreshView);
		allMsgTab.setOnClickListener(new SpecialAllTitleListener(this));
		// 點擊tab1
		allTab.setOnTouchListener(new SpecialAllFirstTabTouchListener(this));
		// 點擊tab2
		oneMsgTab.setOnTouchListener(new SpecialAllSecondTabTouchListener(this));
		// 点击tab3
		thirdTab.setOnTouchListener(new SpecialAllThirdTabTouchListener(this));
	}

	/**
	 * 数据列表适配器
	 * 
	 * @param dataList
	 */
	final void bindAdapter(List dataList) {
		this.dataList = dataList;
		// Each call replaces the adapter, passing the text to show when there are no rows.
		adapter = new MyListViewAdapter(this, dataList, 71, baseHandler, "", "未检索到数据");
		listView.setAdapter(adapter);
		refreshView.setBuffDis(10);
		// A null or empty first page locks load-more; otherwise the row count goes to
		// isListViewLock.
		if (dataList == null || dataList.size() <= 0) {
			listView.lockLoad();
		} else {
			int isSize = dataList.size();
			listView.isListViewLock(isSize);
		}
	}

	/**
	 * 刷新后用新数据替换列表
	 */
	static void refreshList(SpecialAllActivity activity, List list) {
		// There are three cases. With an existing list, it is cleared and refilled with the new
		// rows, or left empty when list is null; the adapter then redraws and drops cached views,
		// and load-more is locked if the page is empty. With no list yet and a non-null page,
		// bindAdapter does the first bind and the method returns early. With neither a list nor a
		// page, only the lock and completeRefresh run. completeRefresh ends the refresh on every
		// path.
		if (activity.dataList != null) {
			activity.dataList.clear();
		}
		if (activity.dataList != null && list != null) {
			activity.dataList.addAll(list);
		} else if (activity.dataList == null && list != null) {
			activity.bindAdapter(list);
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

	/**
	 * 加载更多后把数据追加到列表
	 */
	static void appendList(SpecialAllActivity activity, List list) {
		// Requires an earlier bindAdapter, because dataList and adapter are used without null
		// checks. A null page locks load-more, and completeLoad ends the loading state either way.
		if (list != null) {
			activity.dataList.addAll(list);
			activity.adapter.notifyDataSetChanged();
			activity.listView.isListViewLock(list.size());
		} else {
			activity.listView.lockLoad();
		}
		activity.listView.completeLoad();
	}

	/**
	 * 请求所有人专刊列表
	 */
	public final void requestAllList(final boolean isRefresh, boolean isWaiting) {
		JSONObjectAsyncTasker asyncTasker = new JSONObjectAsyncTasker(this, UrlConstants.columnListUrl,
				new SpecialAllListCallback(this, isRefresh), isWaiting);
		// With pageNum 1 the body is pageNum="1", numPerPage="10".
		HashMap params = RequestParamUtil.toMap(new String[] { "pageNum", "numPerPage" }, new String[] { pageNum + "", "10" });
		asyncTasker.execute(new HashMap[] { params });
	}

	/**
	 * 请求个人专刊列表
	 */
	public final void requestUserList(final boolean isRefresh, boolean isWaiting) {
		JSONObjectAsyncTasker asyncTasker = new JSONObjectAsyncTasker(this, UrlConstants.columnistUrl,
				new SpecialUserListCallback(this, isRefresh), isWaiting);
		// The user id is read from the USER_INFO shared preferences under USER_ID and is sent
		// along with the page fields.
		String userId = SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID");
		HashMap params = RequestParamUtil.toMap(new String[] { "userId", "pageNum", "numPerPage" }, new String[] { userId, pageNum + "", "10" });
		asyncTasker.execute(new HashMap[] { params });
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Back closes with the custom transition and consumes the event; other keys go to the
		// default handling.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
			finish();
			overridePendingTransition(R.anim.small_enter, R.anim.big_exit);
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
