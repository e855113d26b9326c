/*
 * Resets BigdataTypeDetailActivity to page 1 on a swipe refresh and reloads the list from the
 * first page with loadData(true, false).
 */
package com.sy.shiye.st.activity;

final class RefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

	RefreshListener(BigdataTypeDetailActivity activity) {
		this.activity = activity;
	}

	public final void onRefresh() {
		activity.pageNum = 1;
		activity.loadData(true, false);
	}

	private final BigdataTypeDetailActivity activity;
}
