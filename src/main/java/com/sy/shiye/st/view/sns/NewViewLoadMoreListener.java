/*
 * Load-more asks for the next page as a non-refresh load; NewViewDataCallback appends it, or rolls
 * pageNum back on failure.
 */
package com.sy.shiye.st.view.sns;

import com.sy.shiye.st.ui.ActionCallback;

final class NewViewLoadMoreListener implements ActionCallback {

	final SNSNewViewView view;

	NewViewLoadMoreListener(final SNSNewViewView view) {

		this.view = view;
	}

	@Override
	public void onComplete() {

		view.pageNum++;
		view.loadItems(false, false);
	}
}
