/*
 * Routes a history list response to one of six activity methods. Rows are loaded only when
 * errorcode is "444" and a total is present. A total below 4 picks the first set of methods, and
 * any other total picks the "2" variants. Within each set, a refresh rebuilds the list, a pageNum
 * above 1 appends to it, and otherwise the adapter is built new. In every other case the refresh
 * and load spinners stop and further loading is turned off with isCanLoad(0).
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class HistoryDataCallback implements MapHandler {
    private final boolean isRefresh;
    final BigdataStockDetailHistoryActivity activity;

    HistoryDataCallback(BigdataStockDetailHistoryActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap map) {
        if ("444".equals((String) map.get("errorcode"))) {
            if (map.get("total") != null) {
                // For example, total 3 leads to initAdapter on a first page, while total 4 leads
                // to initAdapter2.
                if (((Integer) map.get("total")).intValue() < 4) {
                    if (isRefresh) {
                        activity.refreshData((List) map.get("list_data1"), (List) map.get("list_data2"), (List) map.get("keyList"), (List) map.get("index"), (String) map.get("condition"));
                    } else if (activity.pageNum > 1) {
                        // Load-more passes only the two data lists. keyList, index and condition
                        // are passed only when the adapter is built or rebuilt.
                        activity.loadMoreStore((List) map.get("list_data1"), (List) map.get("list_data2"));
                    } else {
                        activity.initAdapter((List) map.get("list_data1"), (List) map.get("list_data2"), (List) map.get("keyList"), (List) map.get("index"), (String) map.get("condition"));
                    }
                } else if (isRefresh) {
                    activity.refreshData2((List) map.get("list_data1"), (List) map.get("list_data2"), (List) map.get("keyList"), (List) map.get("index"), (String) map.get("condition"));
                } else if (activity.pageNum > 1) {
                    activity.loadMoreStore2((List) map.get("list_data1"), (List) map.get("list_data2"));
                } else {
                    activity.initAdapter2((List) map.get("list_data1"), (List) map.get("list_data2"), (List) map.get("keyList"), (List) map.get("index"), (String) map.get("condition"));
                }
            } else {
                // A response without a total is treated the same as a non-"444" code.
                activity.freshView.setRefreshing(false);
                activity.freshView.setLoading(false);
                activity.freshView.isCanLoad(0);
            }
        } else {
            activity.freshView.setRefreshing(false);
            activity.freshView.setLoading(false);
            activity.freshView.isCanLoad(0);
        }
    }
}
