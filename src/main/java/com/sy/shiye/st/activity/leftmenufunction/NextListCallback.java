package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class NextListCallback implements MapHandler {
    final SpecialNextActivity activity;
    private final boolean refresh;

    NextListCallback(SpecialNextActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void handle(HashMap result) {
        // Only errorcode "444" is treated as success, and any other code stops both indicators and
        // rolls a failed load-more's pageNum back. On success, a refresh replaces, pageNum above 1 appends, and otherwise
        // bindList runs.
        if ("444".equals((String) result.get("errorcode"))) {
            if (refresh) {
                SpecialNextActivity.refreshFinished(activity, (List) result.get("list_data1"));
            } else if (activity.pageNum > 1) {
                SpecialNextActivity.loadMoreFinished(activity, (List) result.get("list_data1"));
            } else {
                activity.bindList((List) result.get("list_data1"));
            }
        } else {
            if (!refresh && activity.pageNum > 1) activity.pageNum--;
            activity.refreshLayout.setRefreshing(false);
            activity.refreshLayout.setLoading(false);
        }
    }
}
