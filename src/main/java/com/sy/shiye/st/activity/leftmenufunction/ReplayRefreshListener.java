/*
 * Pull-to-refresh callback for ReplayUserListActivity that reloads the user list by calling
 * loadData(true, false) each time the user pulls down.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout;

final class ReplayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ReplayUserListActivity activity;

    ReplayRefreshListener(ReplayUserListActivity replayUserListActivity) {
        this.activity = replayUserListActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.loadData(true, false);
    }
}
