/*
 * On swipe-to-refresh, restarts the history list from its first page. pageNum goes back to 1 and
 * cookie is cleared before getVipHistoryList(true, false) is called.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.support.v4.widget.SwipeRefreshLayout;

final class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final VipPolicyDetailHistoryActivity activity;

    HistoryRefreshListener(VipPolicyDetailHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.pageNum = 1;
        this.activity.cookie = "";
        this.activity.getVipHistoryList(true, false);
    }
}
