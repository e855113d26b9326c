/*
 * Routes two message codes on the Looper of the thread that created it, which is the activity's
 * thread: 250 reloads with updateAdapters set and no dialog, and 0, posted by onCreate, starts the
 * timer through refreshData. Other codes are ignored.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.os.Handler;
import android.os.Message;

final class UsStockActivityHandler extends Handler {
final USStockActivity activity;

	UsStockActivityHandler(final USStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 250:
			activity.loadData(false,false,true);
			break;
		case 0:
			activity.refreshData();
			break;
		default:
			break;
		}
	}
}
