/*
 * Pull-to-refresh for the history list. It resets pageNum to 1 and clears the cookie before
 * requesting with the first flag set to true, so paging starts over.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.support.v4.widget.SwipeRefreshLayout;

final class HistoryRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    final BigdataStockDetailHistoryActivity activity;

    HistoryRefreshListener2(BigdataStockDetailHistoryActivity bigdataStockDetailHistoryActivity) {
        this.activity = bigdataStockDetailHistoryActivity;
    }

    @Override
    public final void onRefresh() {
        activity.pageNum = 1;
        activity.cookie = "";
        activity.getVipHistoryList(true, false);
    }
}
