/*
 * Load-more handler that sets showType "2", so the load callback appends results, then calls
 * loadNotices(false, false).
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.ui.ListLoadMoreListener;

final class AttentionNoticeLoadMoreListener implements ListLoadMoreListener {
    final AttentionCpNoticeActivity activity;

    AttentionNoticeLoadMoreListener(AttentionCpNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        activity.showType = "2";
        activity.loadNotices(false, false);
    }
}
