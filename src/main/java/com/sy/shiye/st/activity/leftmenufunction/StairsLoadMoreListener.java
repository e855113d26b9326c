/*
 * Requests the next page of the stairs list in the current mode: listMode 0 loads all talks, and
 * any other value loads the user's talks. pageNum is raised first, and the list callbacks lower it
 * on failure.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ListLoadMoreListener;

final class StairsLoadMoreListener implements ListLoadMoreListener {
    final StairsActivity activity;

    StairsLoadMoreListener(StairsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        activity.pageNum += 1;
        if (activity.listMode == 0) {
            activity.requestTalkList(false, false);
        } else {
            activity.requestUserTalkList(false, false);
        }
    }
}
