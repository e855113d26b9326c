/*
 * Reloads the notice list from the start on pull-to-refresh, setting showType to "1" and clearing
 * the cookie before loadNews(true, false).
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    RefreshListener(NesNoticeActivity activity) {
        this.activity = activity;
    }

    final NesNoticeActivity activity;
    @Override
    public void onRefresh() {
        activity.showType = "1";
        activity.cookie = "";
        activity.loadNews(true, false);
    }
}
