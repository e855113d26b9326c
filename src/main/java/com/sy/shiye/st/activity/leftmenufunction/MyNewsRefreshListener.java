/*
 * Pull-to-refresh for MyNewsActivity: resets pageNum to 1 before calling loadNews with the refresh
 * flag, so paging restarts from the first page.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout;

final class MyNewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MyNewsActivity activity;

    MyNewsRefreshListener(MyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 1;
        activity.loadNews(true, false);
    }
}
