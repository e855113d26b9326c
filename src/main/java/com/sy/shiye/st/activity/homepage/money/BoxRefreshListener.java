/*
 * Swipe-to-refresh hook for MoneyBoxActivity: pageIndex goes back to 1 and the reload has
 * isRefresh true, so the callback replaces the header and list.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.support.v4.widget.SwipeRefreshLayout;

 final class BoxRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	BoxRefreshListener(MoneyBoxActivity activity) {
		this.activity = activity;
	}

	public final void onRefresh() {
		activity.pageIndex = 1;
		activity.loadData(true, false);
	}

	private final MoneyBoxActivity activity;
}
