/*
 * Runs MainTabActivity.refreshSkin on the activity held by the given MainTabHandler; that
 * handler's case 15 passes this to runOnUiThread.
 */
package com.sy.shiye.st.activity.myview;

final class MainTabTaskRunnable implements Runnable {
	final MainTabHandler handler;

	MainTabTaskRunnable(MainTabHandler handler) {
		this.handler = handler;

	}

	@Override
	public final void run() {
		MainTabActivity.refreshSkin(handler.activity);
	}
}
