/*
 * Main-thread handler of StockSummaryView: what 250 re-requests the quote with
 * requestQuote(false), what 10 starts the owner's dataTask session timer, and other codes are
 * ignored.
 */
package com.sy.shiye.st.charview.company;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.HttpUtil;

final class SummaryHandler extends Handler {
	final StockSummaryView owner;

	SummaryHandler(StockSummaryView theView) {
		super();
		this.owner = theView;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 250:
			owner.requestQuote(false);
			break;
		case 10:
			// dataTask is created only in the seven-argument constructor, and only when initial
			// data is present; that same path is the only one that posts what 10.
			owner.dataTask.startSessionTimer(HttpUtil.getRequestCount());
			break;
		}
	}
}
