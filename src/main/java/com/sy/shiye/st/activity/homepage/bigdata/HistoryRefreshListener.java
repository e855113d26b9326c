/*
 * Reloads BigDataPolicyHistoryMoreActivity from its first page when the swipe refresh gesture
 * fires.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.support.v4.widget.SwipeRefreshLayout;

final class HistoryRefreshListener implements
		SwipeRefreshLayout.OnRefreshListener {
	
	final BigDataPolicyHistoryMoreActivity activity;

	HistoryRefreshListener(BigDataPolicyHistoryMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		// Resetting page and cookie together makes the reload start over rather than continue from
		// the stored position.
		activity.page = 1;
		activity.cookie = "";
		BigDataPolicyHistoryMoreActivity.reloadData(activity, true);
	}
}
