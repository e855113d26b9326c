/*
 * Turns a swipe-to-refresh gesture into loadData(true, false), the opposite flags from the retry
 * button's call.
 */
package com.sy.shiye.st.view.industry;

import android.support.v4.widget.SwipeRefreshLayout;

final class FinancenRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	FinancenRefreshListener(IndustryFinancenView view) {
		this.financenView = view;
	}

	final IndustryFinancenView financenView;

	@Override
	public final void onRefresh() {
		this.financenView.loadData(true, false);
	}
}
