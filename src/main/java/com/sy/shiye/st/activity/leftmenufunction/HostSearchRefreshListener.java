/*
 * Pull-to-refresh for HostSearchActivity that returns to page 1 and reruns the current search as a
 * refresh.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ListRefreshListener;

final class HostSearchRefreshListener implements ListRefreshListener {
    final HostSearchActivity activity;

    HostSearchRefreshListener(HostSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.pageNum = 1;
        // Load-more is unlocked before the request so a list that had stopped paging can page
        // again after the refresh.
        activity.listView.unLockLoad();
        activity.requestData(true, false, activity.searchInput.getText().toString());
    }
}
