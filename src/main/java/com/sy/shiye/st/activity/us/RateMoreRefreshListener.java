/*
 * Pull-to-refresh restarts paging: the cookie is cleared and page is reset to 1 before loadData
 * runs as a refresh.
 */
package com.sy.shiye.st.activity.us;

import android.support.v4.widget.SwipeRefreshLayout;

final class RateMoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final USRateMoreActivity activity;

	RateMoreRefreshListener(USRateMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.cookie = "";
		activity.page = 1;
		activity.loadData(true, false);
	}
}
