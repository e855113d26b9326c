/*
 * When a load-more action completes, sets showType to "2" and reloads notices with both flags
 * false, unlike the refresh path, which passes true first.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.ui.ActionCallback;

final class AttentionLoadMoreCallback implements ActionCallback {
    final AttentionCpMoreNoticeActivity activity;

    AttentionLoadMoreCallback(AttentionCpMoreNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.showType = "2";
        activity.loadNotices(false, false);
    }
}
