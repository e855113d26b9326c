/*
 * Pull-to-refresh handler for the Income view; it calls loadData(true, false), so isRefreshed true
 * goes to the result callback.
 */
package com.sy.shiye.st.view.nonmoney;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 非货币基金图表下拉监听器
 */
final class IncomeViewRefreshListener implements
		SwipeRefreshLayout.OnRefreshListener {

	private final NonMoneyIncomeView owner;

	IncomeViewRefreshListener(final NonMoneyIncomeView owner) {
		this.owner = owner;
	}

	@Override
	public final void onRefresh() {
		owner.loadData(true, false);
	}
}
