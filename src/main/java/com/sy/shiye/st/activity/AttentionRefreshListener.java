/*
 * On a swipe refresh, sets showType to "1", clears keyWords and calls loadNotices with true first,
 * so a refresh drops any search keyword.
 */
package com.sy.shiye.st.activity;

import android.support.v4.widget.SwipeRefreshLayout;

final class AttentionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AttentionCpMoreNoticeActivity activity;

    AttentionRefreshListener(AttentionCpMoreNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.showType = "1";
        activity.keyWords = "";
        activity.loadNotices(true, false);
    }
}
