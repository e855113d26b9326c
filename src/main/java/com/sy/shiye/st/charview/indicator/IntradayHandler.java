/*
 * On message 250 it reloads the owner's intraday data without a progress indicator; other message
 * codes are ignored.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.Handler;
import android.os.Message;

final class IntradayHandler extends Handler {
	final IntradayChartView owner;

	IntradayHandler(IntradayChartView owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 250:
			owner.loadData(false);
			break;
		}
	}
}
