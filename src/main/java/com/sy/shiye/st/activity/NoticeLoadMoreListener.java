/*
 * On a load-more request, sets showType to "2", the value that NoticeResponseListener checks, and
 * then calls loadNotices(false, false).
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.ui.ListLoadMoreListener;

final class NoticeLoadMoreListener implements ListLoadMoreListener {
    final NoticeActivity activity;

    NoticeLoadMoreListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        activity.showType = "2";
        activity.loadNotices(false, false);
    }
}
