/*
 * Shows a notice list from the US placard list URL with pull-to-refresh, load-more, a search
 * button and item clicks. requestData posts only the user id and the cookie, and
 * CpNoticeResponseParser and CpNoticeDataCallback handle the reply. showList builds the adapter on
 * the first load, refreshList replaces the items and appendList adds a page. Each feeds the size
 * it received to isCanLoad.
 */
package com.sy.shiye.st.activity.myview;

import android.graphics.drawable.Drawable;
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
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class AttentionUSCpNoticeActivity extends BaseActivity {
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	MyListViewAdapter adapter;
	String helpInfo;
	List items;
	String showType;
	String cookie;
	private ImageButton topRightButton;

	/**
	 * The cookie starts empty, so the first request sends an empty cookie.
	 */
	public AttentionUSCpNoticeActivity() {
		this.items = null;
		this.showType = "1";
		this.cookie = "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The soft keyboard stays hidden on entry, and the window resizes if the keyboard opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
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
		topRightButton = (ImageButton) findViewById(R.id.tv_myview_notice_topright_button);
		topRightButton.setVisibility(View.VISIBLE);
		topRightButton.setImageResource(R.drawable.myview_search_style);
		TextView title = (TextView) findViewById(R.id.tv_notice);
		title.setText(getResources().getString(R.string.common_more));
		Drawable divider = getResources().getDrawable(R.drawable.myview_global_hline);
		listView.setDivider(divider);
		RelativeLayout titleBox = (RelativeLayout) findViewById(R.id.titlebox);
		titleBox.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		SwipeRefreshHelper.showColorScheme(this.refreshLayout);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new AttentionUSCpBackClickListener(this));
		refreshLayout.setOnRefreshListener(new CpNoticeRefreshListener(this));
		refreshLayout.setOnLoadListener(new CpNoticeLoadListener(this));
		topRightButton.setOnClickListener(new SearchClickListener(this));
		// Rows here react to clicks through NoticeItemClickListener, which the other notice lists
		// in this package do not set.
		listView.setOnItemClickListener(new NoticeItemClickListener(this));
	}

	final void showList(List list) {
		items = list;
		adapter = new MyListViewAdapter(this, items, 6, baseHandler, helpInfo, "\u672a\u68c0\u7d22\u5230\u6570\u636e", 2);
		listView.setAdapter(adapter);
		// Load-more state follows the size of this page; null counts as 0.
		refreshLayout.isCanLoad(list == null ? 0 : list.size());
		refreshLayout.removeFooterView();
	}

	// Replaces the shown items after a pull-to-refresh.
	static void refreshList(AttentionUSCpNoticeActivity activity, List list) {
		// Clears the list in place; it is refilled below.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if (activity.items == null && list != null) {
			// When no list exists yet, showList creates the adapter and the load state, leaving
			// only the spinner to stop.
			activity.showList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		// A null reply leaves the list empty, but the adapter still redraws.
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// For example, with 5 items the list holds those 5, isCanLoad(5) is called and the spinner
		// stops.
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setRefreshing(false);
	}

	// Adds the next page of items.
	static void appendList(AttentionUSCpNoticeActivity activity, List list) {
		// Assumes showList has already set items and adapter. A null page only ends the loading
		// state.
		if (list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.isCanLoad(list == null ? 0 : list.size());
		activity.refreshLayout.setLoading(false);
	}

	public final void requestData(boolean isRefresh, boolean needProgress) {
		// A null or empty cookie is sent as "", and isRefresh goes to CpNoticeDataCallback.
		new JSONObjectAsyncTaskerForNews(this, UrlConstants.usStockPlacardListUrl, new CpNoticeDataCallback(this, isRefresh), new CpNoticeResponseParser(this),
				needProgress).execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "userId", "cookie" }, new String[] {
				SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), CommonUtils.isEmpty(cookie) ? "" : cookie }) });
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key after closing with the close-right animations, so the base class
		// never sees it.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
			finish();
			overridePendingTransition(R.anim.activity_close_right_enter, R.anim.activity_close_right_exit);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
