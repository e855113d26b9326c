/*
 * Pull-to-refresh for NewViewActivity that reloads the current tab's list from page 1.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ListRefreshListener;

final class NewViewRefreshListener implements ListRefreshListener {
    final NewViewActivity activity;

    NewViewRefreshListener(NewViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Load-more is unlocked so paging works again after the list is rebuilt.
        activity.listView.unLockLoad();
        activity.pageNum = 1;
        // The refresh targets the same tab the user is on, as load-more does.
        if (activity.tabIndex == 0) {
            activity.loadList(true, false);
        } else {
            activity.loadOtherList(true, false);
        }
    }
}
