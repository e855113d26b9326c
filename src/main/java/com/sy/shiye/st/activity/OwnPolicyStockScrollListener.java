package com.sy.shiye.st.activity;

import android.widget.AbsListView;

/**
 * Scroll listener whose two callbacks both have empty bodies, so setting it on a list reacts
 * neither to scroll state changes nor to scroll positions.
 */
final class OwnPolicyStockScrollListener implements AbsListView.OnScrollListener {
    final BigDataOwnPolicyActivity activity;

    OwnPolicyStockScrollListener(BigDataOwnPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
