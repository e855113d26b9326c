/*
 * Swipe-to-refresh hook for MoneyPolicyActivity: clears the cookie the parser stored, resets
 * pageIndex to 1 and reloads with isRefresh true.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.support.v4.widget.SwipeRefreshLayout;

final class PolicyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	PolicyRefreshListener(MoneyPolicyActivity activity) {
		this.activity = activity;
	}

	public final void onRefresh() {
		activity.cookie = "";
		activity.pageIndex = 1;
		activity.loadData(true, false);
	}

	private final MoneyPolicyActivity activity;
}
