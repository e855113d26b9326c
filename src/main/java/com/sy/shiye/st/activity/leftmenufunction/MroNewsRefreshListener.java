/*
 * On pull-to-refresh, sets showType to "1" and helpInfo to an empty string, then calls loadNews
 * with its first flag true; this undoes the "3" set by load-more.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout;

final class MroNewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MroNewsActivity activity;

    MroNewsRefreshListener(MroNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.showType = "1";
        activity.helpInfo = "";
        activity.loadNews(true, false);
    }
}
