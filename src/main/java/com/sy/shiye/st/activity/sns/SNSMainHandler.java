package com.sy.shiye.st.activity.sns;

import android.os.Handler;
import android.os.Message;

final class SNSMainHandler extends Handler {

	final SNSMainActivity2 activity;

	SNSMainHandler(SNSMainActivity2 activity) {
		this.activity = activity;
	}

	// The pages send message 1 to ask for the input dialog
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			SNSMainActivity2.showInputDialog(activity);
			break;
		}
	}
}
