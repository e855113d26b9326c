/*
 * Pull-to-refresh callback that resets SpecialActivity to page 1 before reloading, so the reload
 * starts from the first page.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout;

final class SpecialRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SpecialActivity activity;

    SpecialRefreshListener(SpecialActivity specialActivity) {
        this.activity = specialActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.pageNum = 1;
        this.activity.loadData(true, false);
    }
}
