/*
 * Applies a HostActivity page response: when errorcode is "444", the list replaces or extends the
 * items depending on loadMore; otherwise the page count is rolled back and both indicators stop.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class HostDataCallback implements MapHandler {
    final HostActivity activity;
    private final boolean loadMore;

    HostDataCallback(HostActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public final void handle(HashMap result) {
        if ("444".equals(result.get("errorcode"))) {
            if (loadMore) {
                HostActivity.applyLoadMoreResult(activity, (List) result.get("list_data1"));
            } else {
                HostActivity.applyRefreshResult(activity, (List) result.get("list_data1"));
            }
        } else {
            // Example: a failed load of page 3 drops pageNum to 2, so the next load-more asks for
            // page 3 again; page 1 stays at 1.
            if (activity.pageNum > 1) activity.pageNum--;
            activity.refreshLayout.setRefreshing(false);
            activity.refreshLayout.setLoading(false);
        }
    }
}
