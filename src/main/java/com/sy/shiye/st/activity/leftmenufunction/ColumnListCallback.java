/*
 * Routes a loaded columnist list from "list_data1" into SpecialListActivity. A refresh replaces
 * the list, a later page (pageNum above 1) is appended, and the first page is shown fresh.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class ColumnListCallback implements MapHandler {
    final SpecialListActivity activity;
    private final boolean refresh;

    ColumnListCallback(SpecialListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void handle(HashMap result) {
        // The keyword is cleared on every reply, whichever branch follows.
        activity.keyword = "";
        if (refresh) {
            SpecialListActivity.refreshList(activity, (List) result.get("list_data1"));
        } else if (activity.pageNum > 1) {
            SpecialListActivity.appendList(activity, (List) result.get("list_data1"));
        } else {
            activity.showList((List) result.get("list_data1"));
        }
    }
}
