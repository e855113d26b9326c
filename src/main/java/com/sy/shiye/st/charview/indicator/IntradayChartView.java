/*
 * Builds an intraday price-line board for one stock and keeps it refreshed. The constructor
 * creates a hidden board and a MarketTimer driven by an IntradayHandler, then starts the first
 * load. loadData posts the stock code and the stored user id through JSONObjectAsyncTasker.
 * IntradayDataParser turns the response into points and price bounds kept on this object, and
 * IntradayDataCallback draws them. The handler reloads on message 250, and scheduleRefresh posts
 * an IntradayRefreshTask that starts the timer.
 */
package com.sy.shiye.st.charview.indicator;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

@SuppressLint("HandlerLeak")
public final class IntradayChartView {
	private Handler handler;
	private String stockCode;
	BaseBoard board;
	BaseActivity activity;
	MarketTimer refresher;
	int chartType;

	/**
	 * The parser writes the previous close, day high and day low here, and the callback reads them
	 * to build a y range centred on the previous close.
	 */
	double preClose, highPrice, lowPrice;

	public final View getView() {
		return board;
	}

	public IntradayChartView(BaseActivity activity, String stock) {
		this.handler = new IntradayHandler(this);
		this.activity = activity;
		this.stockCode = stock;
		board = new BaseBoard(this.activity, null);
		// The board stays invisible until the callback has drawn a successful response.
		board.setVisibility(View.INVISIBLE);

		this.refresher = new MarketTimer(handler);

		loadData(true);
	}

	/**
	 * showProgress is true only for the constructor's first load; the handler's timed reloads pass
	 * false.
	 */
	final void loadData(boolean showProgress) {
		new JSONObjectAsyncTasker(activity, UrlConstants.refreshUsStockTimePriceUrl,
				new IntradayDataCallback(this), new IntradayDataParser(this), showProgress)
				.execute(RequestParamUtil.toMap(new String[] { "code", "userId" }, new String[] {
						stockCode, SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID") }));
	}

	// schedule refresh timer
	public final void scheduleRefresh() {
		if (refresher != null) {
			// The value from HttpUtil.getRetryCount() is used both as the postDelayed delay in
			// milliseconds and, by the task, as the timer argument.
			this.handler.postDelayed(new IntradayRefreshTask(this), HttpUtil.getRetryCount());
		}
	}

	// stop refresh timer
	public final void stopRefresh() {
		if (refresher != null) {
			this.refresher.stop();
		}
	}

}
