/*
 * Delivers the parsed study list to the activity. When errorcode is "444", it refreshes on a pull
 * refresh, appends when showType is "3", and binds otherwise.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class StudyResultCallback implements MapHandler {
    final AshareIndexStudyReportActivity activity;
    private final boolean isRefresh;

    StudyResultCallback(AshareIndexStudyReportActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap map) {
        if ("444".equals(map.get("errorcode"))) {
            if (isRefresh) {
                activity.refreshList((List) map.get("list_data1"));
            } else if ("3".equals(activity.showType)) {
                activity.appendList((List) map.get("list_data1"));
            } else {
                activity.bindList((List) map.get("list_data1"));
            }
        } else {
            // On any other errorcode only the swipe spinner is stopped; the shown list is kept.
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
