/*
 * Swipe-to-refresh hook that calls loadData(true, false) on MoneyTypeDetailActivity, refreshing
 * without a dialog so the callback refills fundList in place.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.support.v4.widget.SwipeRefreshLayout;

final class TypeDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	TypeDetailRefreshListener(MoneyTypeDetailActivity activity) {
		this.activity = activity;
	}

	public final void onRefresh() {
		activity.loadData(true, false);
	}

	private final MoneyTypeDetailActivity activity;
}
