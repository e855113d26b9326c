/*
 * Starts a reload of the income view on pull-to-refresh by calling loadData with true, false, the
 * reverse of IncomeClickListener.
 */
package com.sy.shiye.st.view.money;

import android.support.v4.widget.SwipeRefreshLayout;

/** 理财-收益下拉刷新监听 */
final class IncomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MoneyIncomeView view;

    IncomeRefreshListener(MoneyIncomeView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        view.loadData(true, false);
    }
}
