/*
 * Pull-to-refresh hook: each swipe on the SwipeRefreshLayout makes the manager view call
 * loadData(true, false).
 */
package com.sy.shiye.st.view.nonmoney;

import android.support.v4.widget.SwipeRefreshLayout;

final class ManagerRefreshListener implements
		SwipeRefreshLayout.OnRefreshListener {
	final NonMoneyManagerView managerView;

	ManagerRefreshListener(NonMoneyManagerView view) {
		managerView = view;
	}

	@Override
	public final void onRefresh() {
		managerView.loadData(true, false);
	}
}
