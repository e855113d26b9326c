/*
 * Calls search with true and the trimmed searchInput text when message 0 arrives. Every other
 * message code is ignored.
 */
package com.sy.shiye.st.activity.ipo;

import android.os.Handler;
import android.os.Message;

final class IPOSearchHandler extends Handler {

	final IPOSearchActivity activity;

	IPOSearchHandler(IPOSearchActivity activity) {
		this.activity = activity;
	}

	// Message 0 is the keyboard's search key
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.search(true, activity.searchInput.getText().toString().trim());
			break;
		}
	}
}
