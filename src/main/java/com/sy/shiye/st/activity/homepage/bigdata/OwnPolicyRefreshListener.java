/*
 * Restarts BigDataCreateOwnPolicyActivity's stock list from page 1 on a swipe refresh.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.support.v4.widget.SwipeRefreshLayout;

final class OwnPolicyRefreshListener implements
		SwipeRefreshLayout.OnRefreshListener {
	
	final BigDataCreateOwnPolicyActivity activity;

	OwnPolicyRefreshListener(BigDataCreateOwnPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		// The cookie and pageIndex are reset before the request, and the first flag is passed as
		// true, unlike the load-more path.
		activity.cookie = "";
		activity.pageIndex = 1;
		activity.requestStockList(true, false);
	}
}
