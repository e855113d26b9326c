/*
 * Routes message 250 to loadConcepts on the activity; every other message code is ignored.
 */
package com.sy.shiye.st.activity.homepage.idea;

import android.os.Handler;
import android.os.Message;

final class IdeaThemeHandler extends Handler {

	final IdeaThemeActivity activity;

	IdeaThemeHandler(IdeaThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 250:
			activity.loadConcepts();
			break;
		}
	}
}
