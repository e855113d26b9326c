/*
 * On a swipe-to-refresh gesture, reloads the detail activity's data through loadData(true, false).
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.support.v4.widget.SwipeRefreshLayout;

final class DetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final VipPolicyDetailActivity activity;

    DetailRefreshListener(VipPolicyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.loadData(true, false);
    }
}
