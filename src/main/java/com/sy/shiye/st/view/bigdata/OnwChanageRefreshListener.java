/*
 * Pull-to-refresh hook for the own-conditions list. It resets paging to page 1 before a
 * refresh-mode request, so the callback replaces the rows instead of appending them.
 */
package com.sy.shiye.st.view.bigdata;

import android.support.v4.widget.SwipeRefreshLayout;

final class OnwChanageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BigDataOnwChanageView owner;

    OnwChanageRefreshListener(BigDataOnwChanageView owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        owner.pageNum = 1;
        owner.requestData(true, false);
    }
}
