/*
 * Main-thread handler for MsgPushActivity. A message with what 0 carries a reminder code in its
 * data bundle and opens the confirm dialog for that code; other codes are ignored.
 */
package com.sy.shiye.st.activity.push;

import android.os.Handler;
import android.os.Message;

final class MsgPushHandler extends Handler {
	final MsgPushActivity activity;

	MsgPushHandler(MsgPushActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0: // '\0'
			String code = message.getData().getString("code");
			MsgPushActivity.showConfirmDialog(activity, code);
			break;
		}
	}
}
