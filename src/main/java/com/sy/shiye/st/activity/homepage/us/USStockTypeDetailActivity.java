/*
 * Shows one category of US stocks as a list under a fixed header row. It reads title, conceptType
 * and riseFlag from the launching Intent and sends the last two with the user id on every request.
 * onCreate builds the views and loads with a progress dialog, then creates a MarketTimer and posts
 * message 0 to UsStockTypeDetailHandler after a delay. setStockList and replaceStockList share
 * stockList, adapter and swipeRefresh. Unlike USStockActivity, loadData here does not pause the
 * timer.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.shareindex.UsStockItemListAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class USStockTypeDetailActivity extends BaseActivity {

	UsStockItemListAdapter adapter;
	ListView listView;
	private ImageButton backButton;
	/**
	 * Both values come from Intent extras and are null when an extra is absent; they are sent as
	 * request parameters as they are.
	 */
	private String conceptType;
	private String riseFlag;
	SwipeRefreshLayout swipeRefresh;
	List stockList = null;
	private MarketTimer refresher;
	private boolean firstResume = true;
	private Handler handler = new UsStockTypeDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the same layout as USStockActivity, so the same view ids are looked up below.
		setContentView(R.layout.us_activity);
		initComponets();
		addListener();
		// replaceList false, showProgress true.
		loadData(false, true);
		refresher = new MarketTimer(handler);
		Message message = Message.obtain();
		message.what = 0;
		handler.sendMessageDelayed(message,HttpUtil.getRequestCount());
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back);
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.my_fav_refresh_swipe);
		listView = (ListView) findViewById(R.id.my_fav_list);
		SwipeRefreshHelper.showColorScheme(swipeRefresh);
		TextView titleTv = (TextView) findViewById(R.id.head_title);
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(USStockTypeDetailActivity.this, "_titlebg"));
		Intent intent = getIntent();
		titleTv.setText(intent.getStringExtra("title"));
		conceptType = intent.getStringExtra("conceptType");
		riseFlag = intent.getStringExtra("riseFlag");

		// 添加头部
		View headView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.us_stock_home_top_item2, null);
		TextView stockNameCode = ((TextView) headView.findViewById(R.id.stock_name_code));
		TextView currentPrice = ((TextView) headView.findViewById(R.id.company2));
		TextView rise = ((TextView) headView.findViewById(R.id.rise));
		stockNameCode.setText("名称代码");
		currentPrice.setText("最新价(美元)");
		rise.setText("涨跌幅");
		headView.setBackgroundResource(ChartUtils.getSkinDrawableId(USStockTypeDetailActivity.this,
				"_myatteniontab_topbg"));
		listView.addHeaderView(headView, null, false);

	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new UsStockTypeDetailBackListener(this));

		swipeRefresh.setOnRefreshListener(new UsStockTypeDetailRefreshListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.fade, R.anim.hold);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds a new adapter around the given list and keeps that same List object in stockList, so
	 * replaceStockList can refill it later.
	 */
	final void setStockList(List stockListIn) {
		this.stockList = stockListIn;
		adapter = new UsStockItemListAdapter(USStockTypeDetailActivity.this, stockListIn);
		listView.setAdapter(adapter);
	}

	/**
	 * Refills stockList in place when one exists, and falls back to setStockList when none exists
	 * yet and newList is not null. If newList is null, an existing list ends up empty and the
	 * spinner still stops. E.g. a held list of 20 rows and a newList of 15 leave 15 rows and one
	 * notify.
	 */
	final void replaceStockList(List newList) {
		if (stockList != null)
			stockList.clear();
		if (stockList != null && newList != null) {
			stockList.addAll(newList);
		} else if (stockList == null && newList != null) {
			setStockList(newList);
			swipeRefresh.setRefreshing(false);
			return;
		}
		if (adapter != null && listView != null)
			adapter.notifyDataSetChanged();
		swipeRefresh.setRefreshing(false);
	}

	/**
	 * replaceList is passed to UsStockTypeDetailCallback, and showProgress is passed to the
	 * tasker.
	 */
	public final void loadData(final boolean replaceList, final boolean showProgress) {
		JSONObjectAsyncTaskerForNews usTasker = new JSONObjectAsyncTaskerForNews(USStockTypeDetailActivity.this,
				UrlConstants.moreHotUsStockRiseUrl, new UsStockTypeDetailCallback(this, replaceList),
				new UsStockTypeDetailParser(this), showProgress);
		// Values line up by position with the keys userId, conceptType and riseFlag.
		String[] values = new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"),
				conceptType, riseFlag };
		HashMap[] maps = new HashMap[] { RequestParamUtil
				.toMap(new String[] { "userId", "conceptType", "riseFlag" }, values) };
		usTasker.execute(maps);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume follows onCreate, which already scheduled the timer start, so only
		// later resumes call refreshData.
		if (!firstResume)
			refreshData();
		firstResume = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the timer while the screen is hidden; the next onResume restarts it.
		if (refresher != null)
			refresher.stop();
	}

	/**
	 * Re-enables the timer and restarts it with the delay from HttpUtil.getRequestCount(). It does
	 * nothing before onCreate has created the timer.
	 */
	final void refreshData() {
		if (refresher != null) {
			refresher.enable();
			refresher.setActive(true);
			refresher.startFullDayTimer(HttpUtil.getRequestCount());
		}
	}
	
}
