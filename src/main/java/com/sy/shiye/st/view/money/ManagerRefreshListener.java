/*
 * Starts a reload of the manager view on pull-to-refresh by calling loadData with true, false, the
 * reverse of ManagerClickListener.
 */
package com.sy.shiye.st.view.money;

import android.support.v4.widget.SwipeRefreshLayout;

/** 理财-经理下拉刷新监听 */
final class ManagerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MoneyManagerView view;

    ManagerRefreshListener(MoneyManagerView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        view.loadData(true, false);
    }
}
