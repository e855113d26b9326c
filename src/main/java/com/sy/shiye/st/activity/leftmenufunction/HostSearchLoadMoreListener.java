/*
 * Load-more callback for HostSearchActivity: it bumps pageNum, then requests the next page using
 * the current search box text as the query.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ListLoadMoreListener;

final class HostSearchLoadMoreListener implements ListLoadMoreListener {
    final HostSearchActivity activity;

    HostSearchLoadMoreListener(HostSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        activity.pageNum += 1;
        // Re-reading the input each time keeps later pages tied to the search now shown.
        activity.requestData(false, false, activity.searchInput.getText().toString());
    }
}
