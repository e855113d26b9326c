/*
 * Handles messages for BigDataMainActivity; only what 777 acts, by asking changeView to request
 * data with both flags false.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.os.Handler;
import android.os.Message;

final class MainActivityHandler extends Handler {
	
	final BigDataMainActivity activity;

	MainActivityHandler(BigDataMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 777:
			// Message 777 is ignored while changeView is null, and all other message codes fall
			// through without any action.
			if (activity.changeView != null) {
				activity.changeView.requestData(false, false);
			}
			break;
		}
	}
}
