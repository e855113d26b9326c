/*
 * Handler subclass tied to SNSOfficeActivity. It runs on the Looper of the thread that creates it.
 */
package com.sy.shiye.st.activity.sns;

import android.os.Handler;
import android.os.Message;

final class SnsOfficeHandler extends Handler {
	final SNSOfficeActivity	activity;

	SnsOfficeHandler(SNSOfficeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		int i = message.what;
	}
}
