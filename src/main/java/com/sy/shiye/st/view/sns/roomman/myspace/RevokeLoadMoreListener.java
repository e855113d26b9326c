package com.sy.shiye.st.view.sns.roomman.myspace;

import com.sy.shiye.st.ui.ActionCallback;

/**
 * Callback that requests the next page of revokable orders.
 */
final class RevokeLoadMoreListener implements ActionCallback {
	private final RevokeOrderView view;

	RevokeLoadMoreListener(RevokeOrderView view) {
		this.view = view;
	}

	@Override
	public final void onComplete() {
		// The page is bumped before loading because RevokeQueryCallback appends only when page >
		// 1.
		view.page++;
		view.loadOrders(false, false);
	}
}
