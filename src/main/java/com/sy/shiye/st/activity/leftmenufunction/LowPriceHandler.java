/*
 * Dispatches by what: 10 starts the refresher's session timer with HttpUtil's current request
 * count, and 250 calls loadData(false, false, true); any other value is ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.HttpUtil;

final class LowPriceHandler extends Handler {
    final LowPriceActivity activity;
    LowPriceHandler(LowPriceActivity lowpriceactivity) {
        activity=lowpriceactivity;
    }
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 10:
					activity.refresher.startSessionTimer(HttpUtil.getRequestCount());
					break;
				case 250:
					activity.loadData(false, false, true);
					break;
				default:
					break;
			}
		}
	}
