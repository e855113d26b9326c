/*
 * On a pull-to-refresh, sets showType to "1" and clears helpInfo, the cookie kept from the last
 * response, before calling loadNotices(true, false).
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.ui.ListRefreshListener;

final class NoticeRefreshListener implements ListRefreshListener {
    final NoticeActivity activity;

    NoticeRefreshListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.showType = "1";
        activity.helpInfo = "";
        activity.loadNotices(true, false);
    }
}
