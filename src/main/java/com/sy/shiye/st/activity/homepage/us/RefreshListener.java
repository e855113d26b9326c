/*
 * Handles the swipe-to-refresh gesture on USStockActivity by reloading with replaceList set and no
 * progress dialog, so StockDataCallback refills the list in place.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
final USStockActivity activity;

	RefreshListener(final USStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadData(true,false,false);
	}
}
