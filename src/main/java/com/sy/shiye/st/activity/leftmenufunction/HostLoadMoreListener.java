/*
 * Load-more callback for HostActivity: it moves the shared page counter forward by one, then asks
 * the activity to load that page without the refresh flag.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

final class HostLoadMoreListener implements ActionCallback {
    final HostActivity activity;

    HostLoadMoreListener(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // Incremented before loadData so the request that follows asks for the next page.
        activity.pageNum += 1;
        activity.loadData(false, false, "");
    }
}
