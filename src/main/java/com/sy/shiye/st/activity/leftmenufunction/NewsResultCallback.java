/*
 * Applies a processed news response to AshareIndexNewsActivity using list_data1.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class NewsResultCallback implements MapHandler {
    final AshareIndexNewsActivity activity;
    private final boolean isRefresh;

    NewsResultCallback(AshareIndexNewsActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap map) {
        // For errorcode "444", a refresh replaces the list, showType "2" appends and anything else
        // binds a fresh list.
        if ("444".equals(map.get("errorcode"))) {
            if (isRefresh) {
                activity.refreshList((List) map.get("list_data1"));
            } else if ("2".equals(activity.showType)) {
                activity.appendList((List) map.get("list_data1"));
            } else {
                activity.bindList((List) map.get("list_data1"));
            }
        } else {
            // Any other code only stops the refresh spinner and leaves the list unchanged.
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
