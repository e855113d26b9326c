/*
 * Shows a paged list of news with pull-to-refresh and load-more, under a header with today's
 * year-month and day. onCreate wires the views and listeners, then loadData posts showType and
 * cookie through JSONObjectAsyncTaskerForNews with a result callback and an error callback.
 * refreshList binds the adapter through bindList when no list exists yet, and otherwise replaces
 * the contents in place. appendList adds a page to the same list, and each of these passes the
 * received page size to refreshLayout.isCanLoad.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AshareIndexNewsActivity extends BaseActivity {
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	MyViewAdapter adapter;
	private TextView titleView;
	List dataList = null;
	private TextView monthView;
	private TextView dayView;
	/**
	 * showType and cookie are the two request parameters loadData sends. cookie starts empty and
	 * is sent as an empty string while it stays empty.
	 */
	String showType = "1";
	String cookie = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.ashare_index_news_layout2);
		initComponets();
		addListener();

		loadData(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.titleView);
		monthView = (TextView) findViewById(R.id.textView_month);
		dayView = (TextView) findViewById(R.id.textView_day);
		listView = (ListView) findViewById(R.id.listView);
		refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
		
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		
		RelativeLayout titlebarRLayout = (RelativeLayout) findViewById(R.id.titlebarRLayout);
		titlebarRLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		
		titleView.setText(getResources().getString(R.string.community_tv06));
        // The month line shows a four-digit year and a two-digit month with Chinese unit
        // characters. The day line is zero-padded, so the 5th shows 05.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        Date curDate = new Date(System.currentTimeMillis());
        monthView.setText(formatter.format(curDate));
        
        formatter = new SimpleDateFormat("dd");
        curDate = new Date(System.currentTimeMillis());
        dayView.setText(formatter.format(curDate));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new NewsBackListener(this));
		refreshLayout.setOnRefreshListener(new NewsRefreshListener(this));
		refreshLayout.setOnLoadListener(new NewsLoadListener(this));
	}

	/**
	 * Keeps the list as dataList, so refreshList and appendList later clear and add to this same
	 * object before notifying the adapter. A null list still binds an adapter but passes 0 to
	 * isCanLoad.
	 */
	final void bindList(List list) {
		dataList = list;
		adapter = new MyViewAdapter(this, list, 33, baseHandler, "", "未检索到数据", 5);
		listView.setAdapter(adapter);
		int start;
		if(list == null)
			start = 0;
		else 
			start = list.size();
		refreshLayout.isCanLoad(start);
		refreshLayout.removeFooterView();
	}

	// Replaces the shown data with a refreshed result
	void refreshList(List list) {
		// With no list yet and a non-null result, it binds instead. With a null result, the
		// existing list is left empty, the adapter is notified and 0 is passed to isCanLoad.
		if (dataList != null) {
			dataList.clear();
		}
		if (dataList != null && list != null) {
			dataList.addAll(list);
		} else if (dataList == null && list != null) {
			bindList(list);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (adapter != null && listView != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		refreshLayout.isCanLoad(list == null ? 0 : list.size());
		refreshLayout.setRefreshing(false);
	}

	// Appends the next loaded page
	void appendList(List list) {
		// Expects bindList to have run, since dataList and adapter are used without null checks
		// when a page arrives. A null page only passes 0 to isCanLoad and ends the loading state.
		if (list != null) {
			dataList.addAll(list);
			adapter.notifyDataSetChanged();
		}
		refreshLayout.isCanLoad(list == null ? 0 : list.size());
		refreshLayout.setLoading(false);
	}

	public final void loadData(boolean isManulRefresh, boolean showProgressDialog) {
		new JSONObjectAsyncTaskerForNews(AshareIndexNewsActivity.this, UrlConstants.aShareNewsListUrl, new NewsResultCallback(this, isManulRefresh),
				new NewsErrorCallback(this), showProgressDialog)
		.execute(new HashMap[] { RequestParamUtil.toMap(new String[] {
				"showType", "cookie" }, new String[] { showType, CommonUtils.isEmpty(cookie) ? "" : cookie }) });
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
	    	finish();
	    	overridePendingTransition(2130968585, 2130968581);
			return true;
	    }
	     return super.onKeyDown(keyCode, event);
	}
}
