/*
 * Requests the next page of the list the special screen is showing: listMode 0 loads the all list,
 * and any other value loads the user list. pageNum is raised before the request, and the list
 * callbacks lower it again on failure.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ListLoadMoreListener;

final class SpecialAllLoadMoreListener implements ListLoadMoreListener {
    final SpecialAllActivity activity;

    SpecialAllLoadMoreListener(SpecialAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        activity.pageNum += 1;
        if (activity.listMode == 0) {
            activity.requestAllList(false, false);
        } else {
            activity.requestUserList(false, false);
        }
    }
}
