/*
 * Runs a search with the trimmed field text when message 0 arrives. It passes true, where typing
 * passes false; other message codes do nothing.
 */
package com.sy.shiye.st.activity.shareindex;

import android.os.Handler;
import android.os.Message;

final class ReplaySearchHandler extends Handler {

	final ReplaySearchActivity activity;

	ReplaySearchHandler(ReplaySearchActivity activity) {
		this.activity = activity;
	}

	// Message 0 is the keyboard's search key
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.searchCompany(true, activity.searchEdit.getText().toString().trim());
			break;
		}
	}
}
