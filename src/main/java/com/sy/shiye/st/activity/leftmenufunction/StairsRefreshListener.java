/*
 * Handles pull-to-refresh on the stairs screen. It resets pageNum to 1 and reloads the current
 * mode's list with isRefresh true.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ListRefreshListener;

final class StairsRefreshListener implements ListRefreshListener {
    final StairsActivity activity;

    StairsRefreshListener(StairsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Loading is unlocked first, so load-more works again after a refresh even if it had been
        // locked.
        activity.listView.unLockLoad();
        activity.pageNum = 1;
        if (activity.listMode == 0) {
            activity.requestTalkList(true, false);
        } else {
            activity.requestUserTalkList(true, false);
        }
    }
}
