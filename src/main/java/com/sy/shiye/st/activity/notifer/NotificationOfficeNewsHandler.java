/*
 * A Handler that holds the office news screen; handleMessage takes no action for any message's
 * what value.
 */
package com.sy.shiye.st.activity.notifer;

import android.os.Handler;
import android.os.Message;

final class NotificationOfficeNewsHandler extends Handler {

	final NotificationOfficeNewsActivity activity;

	NotificationOfficeNewsHandler(NotificationOfficeNewsActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			default:
		}
	}
}
