/*
 * Delivers the parsed news in list_data1 to MroNewsActivity. A refresh goes to refreshNews,
 * showType "3" (set by the load-more listener) goes to appendNews, and anything else goes to
 * bindNews.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/** 数据回调 */
final class MroNewsDataCallback implements MapHandler {

    final MroNewsActivity activity;
    private final boolean isRefresh;

    MroNewsDataCallback(MroNewsActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void handle(HashMap result) {
        if ("444".equals((String) result.get("errorcode"))) {
            if (isRefresh) MroNewsActivity.refreshNews(activity, (List) result.get("list_data1"));
            else if ("3".equals(activity.showType)) MroNewsActivity.appendNews(activity, (List) result.get("list_data1"));
            else activity.bindNews((List) result.get("list_data1"));
        } else {
            // Any other errorcode only stops the refresh spinner and leaves the list untouched.
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
