/*
 * Pull-to-refresh for AshareIndexNewsActivity that reloads the news list as a refresh.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout;

final class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AshareIndexNewsActivity activity;

    NewsRefreshListener(AshareIndexNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // showType goes back to "1", and the cookie saved from the last response is dropped before
        // the reload.
        activity.showType = "1";
        activity.cookie = "";
        activity.loadData(true, false);
    }
}
