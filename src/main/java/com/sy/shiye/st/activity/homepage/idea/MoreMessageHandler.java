/*
 * Handles timer and paging messages for IdeaThemeMoreActivity on the handler's thread.
 */
package com.sy.shiye.st.activity.homepage.idea;

import android.os.Handler;
import android.os.Message;

final class MoreMessageHandler extends Handler {
	final IdeaThemeMoreActivity activity;

	MoreMessageHandler(IdeaThemeMoreActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void handleMessage(Message msg) {
		// A what of 0 restarts the timer and 250 calls reload(false, true); other codes are
		// ignored.
		switch (msg.what) {
			case 0:
				IdeaThemeMoreActivity.restartTimer(this.activity);
				break;
			case 250:
				IdeaThemeMoreActivity.reload(this.activity, false, true);
				break;
		}
	}
}
