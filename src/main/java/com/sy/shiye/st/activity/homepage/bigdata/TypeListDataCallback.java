/*
 * Routes a type list response. With errorcode "444", a refresh goes to onListRefreshed, a page
 * above 1 goes to onListLoadedMore, and otherwise showList builds the first page.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class TypeListDataCallback implements MapHandler {
    private final boolean isRefresh;
    final BigDataTypeListActivity activity;

    TypeListDataCallback(BigDataTypeListActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap map) {
        // Only code 444 carries rows. Any other code stops both spinners and rolls a failed
        // load-more's page back.
        if ("444".equals((String) map.get("errorcode"))) {
            if (isRefresh) {
                BigDataTypeListActivity.onListRefreshed(activity, (List) map.get("list_data1"));
            } else if (activity.page > 1) {
                BigDataTypeListActivity.onListLoadedMore(activity, (List) map.get("list_data1"));
            } else {
                activity.showList((List) map.get("list_data1"));
            }
        } else {
            // For example, a failed load-more on page 3 sets page back to 2, so the next load-more
            // asks for page 3 again. Refreshes and first-page loads keep their page.
            if (!isRefresh && activity.page > 1) {
                activity.page--;
            }
            activity.refreshLayout.setRefreshing(false);
            activity.refreshLayout.setLoading(false);
        }
    }
}
