/*
 * Swipe-to-refresh handler for DZJYMoreActivity. It resets showType to "1" and clears cookie, then
 * reloads through loadData(true, false).
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class DZJYMoreRefreshListener implements OnRefreshListener {
    DZJYMoreRefreshListener(DZJYMoreActivity dzjyMoreActivity) {
        this.activity = dzjyMoreActivity;
    }

    final DZJYMoreActivity activity;

    public final void onRefresh() {
        this.activity.showType = "1";
        this.activity.cookie = "";
        this.activity.loadData(true, false);
    }
}
