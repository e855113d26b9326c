package com.sy.shiye.st.view.sns.roomman.myspace;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Listener that resets the cookie and reloads the revoke-order list from the
 * first page on pull-to-refresh.
 */
final class RevokeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	private final RevokeOrderView view;

	RevokeRefreshListener(RevokeOrderView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		// The cookie is cleared before loading so the request starts over instead of continuing
		// the previous pagination.
		view.cookie = "";
		view.page = 1;
		view.loadOrders(true, false);
	}
}
