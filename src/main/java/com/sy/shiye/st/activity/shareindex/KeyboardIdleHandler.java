package com.sy.shiye.st.activity.shareindex;

import android.os.MessageQueue;

final class KeyboardIdleHandler implements MessageQueue.IdleHandler {

	final ReplaySearchActivity activity;

	KeyboardIdleHandler(ReplaySearchActivity activity) {
		this.activity = activity;
	}

	// Runs once, after the screen's first layout, and is then removed
	@Override
	public boolean queueIdle() {
		return false;
	}
}
