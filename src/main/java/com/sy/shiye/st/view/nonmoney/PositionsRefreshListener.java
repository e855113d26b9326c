/*
 * Pull-to-refresh hook for the positions view: every swipe on the SwipeRefreshLayout calls
 * loadData(true, false).
 */
package com.sy.shiye.st.view.nonmoney;

import android.support.v4.widget.SwipeRefreshLayout;

final class PositionsRefreshListener implements
		SwipeRefreshLayout.OnRefreshListener {
	final NonMoneyPositionsView positionsView;

	PositionsRefreshListener(NonMoneyPositionsView view) {
		positionsView = view;
	}

	@Override
	public final void onRefresh() {
		positionsView.loadData(true, false);
	}
}
