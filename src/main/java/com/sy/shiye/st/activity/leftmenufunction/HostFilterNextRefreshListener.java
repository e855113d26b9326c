/*
 * A swipe refresh sets HostFilterNextActivity back to page 1 and reloads through loadData(true,
 * false).
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout;

final class HostFilterNextRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HostFilterNextActivity activity;

    HostFilterNextRefreshListener(HostFilterNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Reset before loading so the request asks for the first page.
        activity.pageNum = 1;
        activity.loadData(true, false);
    }
}
