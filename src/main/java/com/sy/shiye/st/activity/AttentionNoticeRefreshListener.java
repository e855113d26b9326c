/*
 * Pull-to-refresh handler that sets showType "1" and empties the cookie so no earlier cookie goes
 * into the request, then calls loadNotices(true, false).
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.ui.ListRefreshListener;

final class AttentionNoticeRefreshListener implements ListRefreshListener {
    final AttentionCpNoticeActivity activity;

    AttentionNoticeRefreshListener(AttentionCpNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.showType = "1";
        activity.cookie = "";
        activity.loadNotices(true, false);
    }
}
