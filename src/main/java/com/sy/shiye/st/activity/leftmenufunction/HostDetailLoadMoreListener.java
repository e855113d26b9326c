/*
 * On load-more, advances HostDetailActivity to the next page and loads it with loadData(false,
 * false); HostDetailDataCallback steps the page back if the load fails.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

final class HostDetailLoadMoreListener implements ActionCallback {
    final HostDetailActivity activity;

    HostDetailLoadMoreListener(HostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.pageNum += 1;
        activity.loadData(false, false);
    }
}
