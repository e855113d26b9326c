/*
 * Swipe-to-refresh handler: clears the cookie, restarts at page 1 and reloads with refresh set, so
 * the callback takes its refreshList path.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.support.v4.widget.SwipeRefreshLayout;

final class QueryDayTransactionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final QueryDayTransactionView view;

    QueryDayTransactionRefreshListener(QueryDayTransactionView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        view.cookie = "";
        view.pageIndex = 1;
        view.loadData(true, false);
    }
}
