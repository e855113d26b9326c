/*
 * Swipe-to-refresh handler: resets pageIndex to 1 and the cookie to empty, then reloads with
 * refresh set so the callback takes its refreshList path.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.support.v4.widget.SwipeRefreshLayout;

final class QueryDayEntrustRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final QueryDayEntrustView view;

    QueryDayEntrustRefreshListener(QueryDayEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        view.pageIndex = 1;
        view.cookie = "";
        view.loadData(true, false);
    }
}
