/*
 * IntradayChartView.scheduleRefresh posts this task; when it runs, it starts the owner's full-day
 * timer with HttpUtil.getRetryCount().
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.HttpUtil;

final class IntradayRefreshTask implements Runnable {
	final IntradayChartView owner;

	IntradayRefreshTask(IntradayChartView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.refresher.startFullDayTimer(HttpUtil.getRetryCount());
	}
}
