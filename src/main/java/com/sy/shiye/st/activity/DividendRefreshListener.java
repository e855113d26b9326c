/*
 * Swipe-refresh handler that reloads dividends through loadDividends with true as its first
 * argument and false as its second.
 */
package com.sy.shiye.st.activity;

import android.support.v4.widget.SwipeRefreshLayout;

final class DividendRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CompanyDividendActivity activity;

    DividendRefreshListener(CompanyDividendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadDividends(true, false);
    }
}
