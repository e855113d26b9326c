/*
 * Handles swipe refresh on the study report screen. It sets showType to "1" and clears the cookie
 * that StudyErrorCallback stores, then loads with refresh true.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout;

final class StudyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AshareIndexStudyReportActivity activity;

    StudyRefreshListener(AshareIndexStudyReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.showType = "1";
        // The cookie is cleared before loadData, so the reload does not start from the previous
        // response's help_info text.
        activity.cookie = "";
        activity.loadData(true, false);
    }
}
