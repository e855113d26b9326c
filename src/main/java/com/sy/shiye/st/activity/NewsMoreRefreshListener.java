/*
 * Pull-to-refresh handler that clears helpInfo, sets showType to "1" so the reply is not treated
 * as load-more, and calls loadNews(true, false).
 */
package com.sy.shiye.st.activity;

import android.support.v4.widget.SwipeRefreshLayout;

final class NewsMoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewsMoreActivity activity;

    NewsMoreRefreshListener(final NewsMoreActivity newsMoreActivity) {
        activity = newsMoreActivity;
    }

    @Override
    public final void onRefresh() {
        activity.helpInfo = "";
        activity.showType = "1";
        activity.loadNews(true, false);
    }
}
