/*
 * On load-more, advances HostFilterNextActivity to the next page and loads it with loadData(false,
 * false); a failed load steps the page back.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

final class HostFilterNextLoadMoreListener implements ActionCallback {
    final HostFilterNextActivity activity;

    HostFilterNextLoadMoreListener(HostFilterNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.pageNum += 1;
        activity.loadData(false, false);
    }
}
