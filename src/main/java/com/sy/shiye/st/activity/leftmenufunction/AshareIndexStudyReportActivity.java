/*
 * Shows a paged list of research reports with pull-to-refresh and load-more. It uses the same
 * bind, refresh and append flow as the news screen, but with its own layout, adapter arguments and
 * request. onCreate wires the views and listeners and then calls loadData. loadData posts showType
 * and the cookie value through JSONObjectAsyncTaskerForNews, with result and error callbacks built
 * around this activity.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.view.KeyEvent;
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

import java.util.HashMap;
import java.util.List;

public class AshareIndexStudyReportActivity extends BaseActivity {
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	MyViewAdapter adapter;
	private TextView titleView;
	List dataList = null;
	/**
	 * showType goes out unchanged with every request, and cookie starts empty.
	 */
	String showType = "1";
	String cookie = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_layout);
		initComponets();
		addListener();

		loadData(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.titleView);
		listView = (ListView) findViewById(R.id.listView);
		refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
		titleView.setText("研究报告");
		
		RelativeLayout titlebarRLayout = (RelativeLayout) findViewById(R.id.titlebarRLayout);
		titlebarRLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		SwipeRefreshHelper.showColorScheme(refreshLayout);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new StudyBackListener(this));
		refreshLayout.setOnRefreshListener(new StudyRefreshListener(this));
		refreshLayout.setOnLoadListener(new StudyLoadListener(this));
	}

	/**
	 * dataList becomes the list bound here, so later refreshes and appends change the adapter's
	 * list. A null list passes 0 to isCanLoad, and a ten-item page passes 10.
	 */
	final void bindList(List list) {
		dataList = list;
		adapter = new MyViewAdapter(this, list, 80, baseHandler, "", "未检索到数据", 1);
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
		// Clearing before refilling replaces rows rather than adding to them. When no list exists
		// and a result arrives, it binds instead and returns early, after which dataList is set
		// and later refreshes fill it in place.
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
		// Needs bindList to have run first, as dataList and adapter are used directly for a
		// non-null page. The count passed to isCanLoad is 0 for a null page.
		if (list != null) {
			dataList.addAll(list);
			adapter.notifyDataSetChanged();
		}
		refreshLayout.isCanLoad(list == null ? 0 : list.size());
		refreshLayout.setLoading(false);
	}

	public final void loadData(boolean isManulRefresh, boolean showProgressDialog) {
		// The cookie value is sent under the key helpInfo here, where the news screen uses the key
		// cookie; an empty value goes out as an empty string.
		new JSONObjectAsyncTaskerForNews(AshareIndexStudyReportActivity.this, UrlConstants.aShareReportUrl, new StudyResultCallback(this, isManulRefresh),
				new StudyErrorCallback(this), showProgressDialog)
		.execute(new HashMap[] { RequestParamUtil.toMap(new String[] {
				"showType", "helpInfo" }, new String[] { showType, CommonUtils.isEmpty(cookie) ? "" : cookie }) });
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
