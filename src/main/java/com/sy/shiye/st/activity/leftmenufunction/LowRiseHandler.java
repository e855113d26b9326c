/*
 * Dispatches by what: 10 starts refreshTimer's session timer with HttpUtil's current request
 * count, and 250 calls loadStocks(false, false, true); any other value is ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.HttpUtil;

final class LowRiseHandler extends Handler {
    final LowRiseActivity activity;
    LowRiseHandler(LowRiseActivity lowriseactivity) {
        activity=lowriseactivity;
    }
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 10:
					activity.refreshTimer.startSessionTimer(HttpUtil.getRequestCount());
					break;
				case 250:
					activity.loadStocks(false, false, true);
					break;
				default:
					break;
			}
		}
	}
