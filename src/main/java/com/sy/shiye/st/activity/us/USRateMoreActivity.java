/*
 * Paged list of a stock's bank ratings, keyed by the stockCode intent extra. onCreate builds the
 * views, wires the back, refresh and load-more listeners, then calls loadData. loadData posts
 * cookie, user id and code to usStockMoreRankUrl through JSONObjectAsyncTasker with
 * RateMoreDataParser and RateMoreResultCallback. Results come back through showList for the first
 * fill, onRefreshResult to replace the contents and onLoadMoreResult to append.
 */
package com.sy.shiye.st.activity.us;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

/**
 * 投行评级情况更多
 */
public class USRateMoreActivity extends BaseActivity {
	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	MyViewAdapter adapter;
	/**
	 * Null until the first showList; after that it is the same list object the adapter holds, so
	 * in-place changes show through notify calls.
	 */
	List dataList = null;

	/**
	 * Sent as an empty string while empty.
	 */
	String cookie;
	int page = 1;
	private String stockCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.us_rate_more_activity);
		initComponets();
		addListener();
		loadData(false, true);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		listView = (ListView) findViewById(R.id.rate_more_list);
		refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
		TextView head = (TextView) findViewById(R.id.head_text);
		head.setText("投行评级情况");
		SwipeRefreshHelper.showColorScheme(refreshLayout);
		RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.top_component);
		topLayout.setBackgroundResource(ChartUtils
				.getSkinDrawableId(this, "_titlebg"));		
		
		stockCode = getIntent().getStringExtra("stockCode");
		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		View view = inflater.inflate(R.layout.jdt_estimates_list_topbar, null);
		view.setBackgroundResource(ChartUtils.getSkinDrawableId(
				this, "_myatteniontab_topbg"));
		// The header is added before any adapter is set; the false flag makes it not selectable.
		listView.addHeaderView(view, null, false);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new RateMoreBackClickListener(this));
		refreshLayout.setOnRefreshListener(new RateMoreRefreshListener(this));
		refreshLayout.setOnLoadListener(new RateMoreLoadMoreListener(this));
	}

	/**
	 * Builds a new adapter each time it is called and makes the given list the shared dataList.
	 */
	final void showList(List dataList) {
		this.dataList = dataList;		
		int menuType = 6;		
		adapter = new MyViewAdapter(this, dataList, 2, baseHandler, "", "未检索到数据", menuType);
		listView.setAdapter(adapter);		
		// The count passed to isCanLoad is 0 when the list is null.
		refreshLayout.isCanLoad(dataList == null ? 0 : dataList.size());
		refreshLayout.removeFooterView();
	}	

	final void onRefreshResult(List list) {
		// dataList is cleared in place, not replaced, so the adapter keeps the same list. With an
		// existing list and new data it refills and notifies. With no list yet it hands the data
		// to showList and returns. With null data the list stays empty.
		if (dataList != null) {
			dataList.clear();
		}
		if (dataList != null && list != null) {
			dataList.addAll(list);
		} else if (dataList == null && list != null) {
			showList(list);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (adapter != null && listView != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		refreshLayout.isCanLoad(list == null ? 0 : list.size());
		refreshLayout.setRefreshing(false);
	}

	final void onLoadMoreResult(List list) {
		if (list != null) {
			// Needs dataList and adapter from an earlier showList; otherwise these calls throw.
			dataList.addAll(list);
			adapter.notifyDataSetChanged();
		}
		refreshLayout.isCanLoad(list == null ? 0 : list.size());
		refreshLayout.setLoading(false);
	}

	/**
	 * 加载数据
	 */
	public final void loadData(final boolean needClear, boolean firstTime) {
		// needClear goes to RateMoreResultCallback and firstTime goes to JSONObjectAsyncTasker.
		// stockCode is null when the extra is missing.
		HashMap paramMap = RequestParamUtil.toMap(new String[] { "cookie", "userId", "code" }, new String[] { CommonUtils.isEmpty(cookie) ? "" : cookie, SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), stockCode });
		new JSONObjectAsyncTasker(this, UrlConstants.usStockMoreRankUrl, new RateMoreResultCallback(this, needClear), new RateMoreDataParser(this), firstTime).execute(paramMap);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with a push-right transition and consumes the event; other keys go to
		// BaseActivity.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			this.overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
