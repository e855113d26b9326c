/*
 * Handles the dividend response by reading list_data1, the key DividendDataParser fills. On
 * errorcode "444", the rows go to updateDividends for a refresh or to showDividends otherwise. Any
 * other code stops the swipe-refresh spinner.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class DividendDataCallback implements MapHandler {
    final CompanyDividendActivity activity;
    private final boolean isRefresh;

    DividendDataCallback(CompanyDividendActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap hashmap) {
        if ("444".equals((String) hashmap.get("errorcode"))) {
            if (isRefresh)
                CompanyDividendActivity.updateDividends(activity, (List) hashmap.get("list_data1"));
            else
                activity.showDividends((List) hashmap.get("list_data1"));
        } else {
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
