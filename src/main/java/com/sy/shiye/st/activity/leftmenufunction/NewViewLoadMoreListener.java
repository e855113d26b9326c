/*
 * Load-more for NewViewActivity: it advances pageNum, then loads the next page of the list chosen
 * by tabIndex.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ListLoadMoreListener;

final class NewViewLoadMoreListener implements ListLoadMoreListener {
    final NewViewActivity activity;

    NewViewLoadMoreListener(NewViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        activity.pageNum += 1;
        // Tab 0 pages through loadList. Any other index pages through loadOtherList.
        if (activity.tabIndex == 0) {
            activity.loadList(false, false);
        } else {
            activity.loadOtherList(false, false);
        }
    }
}
