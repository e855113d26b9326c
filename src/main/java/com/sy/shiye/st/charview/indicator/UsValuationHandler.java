/*
 * Routes the owner's messages. Message 250 re-requests data without a progress indicator, and
 * message 10 starts the full-day chart timer with HttpUtil.getRequestCount(). Other codes are
 * ignored.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.HttpUtil;

final class UsValuationHandler extends Handler {
	final USValuetionChartOne owner;

	UsValuationHandler(USValuetionChartOne owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 250:
			owner.requestData(false);
			break;
		case 10:
			owner.chartTicker.startFullDayTimer(HttpUtil.getRequestCount());
			break;
		}
	}
}
