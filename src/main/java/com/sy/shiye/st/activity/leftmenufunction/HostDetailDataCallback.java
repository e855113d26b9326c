/*
 * Routes a HostDetailActivity response: with errorcode "444" the mapped list goes to
 * applyLoadMoreResult or applyRefreshResult by the loadMore flag; any other code undoes the page
 * step and stops the refresh and loading indicators.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class HostDetailDataCallback implements MapHandler {
    final HostDetailActivity activity;
    private final boolean loadMore;

    HostDetailDataCallback(HostDetailActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public final void handle(HashMap result) {
        if ("444".equals(result.get("errorcode"))) {
            if (loadMore) {
                HostDetailActivity.applyLoadMoreResult(activity, (List) result.get("list_data1"));
            } else {
                HostDetailActivity.applyRefreshResult(activity, (List) result.get("list_data1"));
            }
        } else {
            // HostDetailLoadMoreListener advances pageNum before loading, so a failure returns to
            // the last loaded page and never goes below 1.
            if (activity.pageNum > 1) activity.pageNum--;
            activity.refreshLayout.setRefreshing(false);
            activity.refreshLayout.setLoading(false);
        }
    }
}
