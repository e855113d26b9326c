/*
 * Moves HostFilterActivity to the next page and loads it with loadData(false, false, ""), passing
 * an empty string as the third argument.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

final class HostFilterLoadMoreListener implements ActionCallback {
    final HostFilterActivity activity;

    HostFilterLoadMoreListener(HostFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.pageNum += 1;
        activity.loadData(false, false, "");
    }
}
