/*
 * Routes a parsed news list reply on the news list screen. With errorcode "444", a refresh goes to
 * onRefreshResult, and otherwise a showType of "3" (set by load-more) goes to onLoadMoreResult and
 * anything else to refreshList. Other errorcodes only stop the refreshing and loading indicators.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

final class NewsListCallback implements com.sy.shiye.st.util.MapHandler {
    final NewsMoreActivity activity;
    private final boolean isRefresh;

    NewsListCallback(final NewsMoreActivity newsMoreActivity, final boolean refresh) {
        activity = newsMoreActivity;
        isRefresh = refresh;
    }

    @Override
    public final void handle(final HashMap hashMap) {
        if ("444".equals((String) hashMap.get("errorcode"))) {
            if (isRefresh) {
                NewsMoreActivity.onRefreshResult(activity, (List) hashMap.get("list_data1"));
            } else if ("3".equals(activity.showType)) {
                NewsMoreActivity.onLoadMoreResult(activity, (List) hashMap.get("list_data1"));
            } else {
                activity.refreshList((List) hashMap.get("list_data1"));
            }
        } else {
            activity.refreshLayout.setRefreshing(false);
            activity.refreshLayout.setLoading(false);
        }
    }

}
