/*
 * Pull-to-refresh restarts at page 1 with the refresh flag set, so NewViewDataCallback hands the
 * result to refreshItems.
 */
package com.sy.shiye.st.view.sns;

import android.support.v4.widget.SwipeRefreshLayout;

final class NewViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final SNSNewViewView view;

	NewViewRefreshListener(final SNSNewViewView view) {

		this.view = view;
	}

	@Override
	public void onRefresh() {

		view.pageNum = 1;
		view.loadItems(true, false);
	}
}
