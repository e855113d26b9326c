/*
 * When more items are requested, advances the history activity's pageNum before calling
 * getVipHistoryList(false, false), so the fetch uses the next page, e.g. 1 becomes 2.
 */
package com.sy.shiye.st.activity.homepage.vip;

import com.sy.shiye.st.ui.ActionCallback;

final class HistoryLoadMoreListener implements ActionCallback {
    final VipPolicyDetailHistoryActivity activity;

    HistoryLoadMoreListener(VipPolicyDetailHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        this.activity.pageNum++;
        this.activity.getVipHistoryList(false, false);
    }
}
