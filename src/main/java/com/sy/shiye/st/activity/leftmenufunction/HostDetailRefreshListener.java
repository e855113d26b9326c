/*
 * A swipe refresh resets HostDetailActivity to page 1 and calls loadData(true, false) to fetch
 * that page again.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout;

final class HostDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HostDetailActivity activity;

    HostDetailRefreshListener(HostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Reset before loading so the request asks for the first page.
        activity.pageNum = 1;
        activity.loadData(true, false);
    }
}
