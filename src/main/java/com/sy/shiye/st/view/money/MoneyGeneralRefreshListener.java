/*
 * A pull-to-refresh on the overview list reloads with isRefresh true and no progress dialog, so
 * the swipe spinner is the only indicator.
 */
package com.sy.shiye.st.view.money;

import android.support.v4.widget.SwipeRefreshLayout;

final class MoneyGeneralRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	MoneyGeneralView generalView;

	MoneyGeneralRefreshListener(MoneyGeneralView view) {
		generalView = view;
	}

	@Override
	public final void onRefresh() {
		generalView.loadData(true, false);
	}

}
