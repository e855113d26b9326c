/*
 * Calls MainTabActivity.refreshMessages for the stored activity when run, so that refresh can be
 * handed to code that takes a Runnable.
 */
package com.sy.shiye.st.activity.myview;

final class MainTabUpdateRunnable implements Runnable {
	final MainTabActivity activity;

	MainTabUpdateRunnable(MainTabActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void run() {
		MainTabActivity.refreshMessages(activity);
	}
}
