/*
 * On a swipe-to-refresh gesture, reloads LowZDFActivity's stocks with only the first of
 * loadStocks' three flags set.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout;

final class LowZDFRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final LowZDFActivity activity;

    LowZDFRefreshListener(LowZDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadStocks(true, false, false);
    }
}
