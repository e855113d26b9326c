/*
 * Runnable posted by MoneyDataCallback that turns off the money view's refresh indicator through
 * the callback's view reference.
 */
package com.sy.shiye.st.view.myattentionview;

/** Stop refresh animation after data load */
final class StopRefreshTask implements Runnable {

	final MoneyDataCallback callback;

	StopRefreshTask(MoneyDataCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.moneyView.refreshLayout.setRefreshing(false);
	}
}
