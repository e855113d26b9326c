/*
 * Applies a page of message results from list_data1 to MyNewsActivity. A refresh replaces the list
 * through refreshList, a pageNum above 1 marks a load-more page for appendList, and page 1 goes to
 * bindList.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/** 数据回调 */
final class MyNewsListCallback implements MapHandler {

    final MyNewsActivity activity;
    private final boolean isRefresh;

    MyNewsListCallback(MyNewsActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void handle(HashMap result) {
        if ("444".equals((String) result.get("errorcode"))) {
            if (isRefresh) activity.refreshList((List) result.get("list_data1"));
            else if (activity.pageNum > 1) activity.appendList((List) result.get("list_data1"));
            else activity.bindList((List) result.get("list_data1"));
        } else {
            // Other errorcodes stop both spinners; pageNum is rolled back after a failed
            // load-more.
            if (!isRefresh && activity.pageNum > 1) activity.pageNum--;
            activity.refreshLayout.setRefreshing(false);
            activity.refreshLayout.setLoading(false);
        }
    }
}
