/*
 * Swipe-to-refresh handler that reloads HighZDFActivity's data with only the first flag set,
 * changing no sort icon or mode first.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class HighZDFRefreshListener implements OnRefreshListener {
    final HighZDFActivity activity;

    HighZDFRefreshListener(final HighZDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.loadData(true, false, false);
    }
}
