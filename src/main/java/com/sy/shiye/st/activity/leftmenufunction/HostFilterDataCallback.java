/*
 * Applies a HostFilterActivity response: with errorcode "444" the list goes to applyLoadMoreResult
 * or applyRefreshResult according to loadMore; otherwise the page step is undone and both
 * indicators are stopped.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class HostFilterDataCallback implements MapHandler {
    final HostFilterActivity activity;
    private final boolean loadMore;

    HostFilterDataCallback(HostFilterActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public final void handle(HashMap result) {
        if ("444".equals(result.get("errorcode"))) {
            if (loadMore) {
                HostFilterActivity.applyLoadMoreResult(activity, (List) result.get("list_data1"));
            } else {
                HostFilterActivity.applyRefreshResult(activity, (List) result.get("list_data1"));
            }
        } else {
            // Example: a failed load of page 4 sets pageNum back to 3, so the next load-more
            // retries page 4; page 1 is never decremented.
            if (activity.pageNum > 1) activity.pageNum--;
            activity.refreshLayout.setRefreshing(false);
            activity.refreshLayout.setLoading(false);
        }
    }
}
