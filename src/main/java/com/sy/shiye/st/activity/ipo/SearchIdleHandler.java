/*
 * Idle-queue callback for the search screen. It reads no activity state and asks to be dropped
 * from the queue after its first call.
 */
package com.sy.shiye.st.activity.ipo;

import android.os.MessageQueue;

final class SearchIdleHandler implements MessageQueue.IdleHandler {

	final IPOSearchActivity activity;

	SearchIdleHandler(IPOSearchActivity activity) {
		this.activity = activity;
	}

	// Runs once and is then removed
	@Override
	public boolean queueIdle() {
		return false;
	}
}
