/*
 * Swipe-to-refresh handler: empties the cookie and returns to page 1 in the current range,
 * reloading with refresh set so refreshList refills the rows.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.support.v4.widget.SwipeRefreshLayout;

final class QueryHistoryTransactionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final QueryHistoryTransactionView view;

    QueryHistoryTransactionRefreshListener(QueryHistoryTransactionView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        view.cookie = "";
        view.pageIndex = 1;
        view.loadData(true, false);
    }
}
