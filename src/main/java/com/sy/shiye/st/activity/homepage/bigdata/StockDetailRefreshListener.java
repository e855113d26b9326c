/*
 * Pull-to-refresh for stock detail. It clears the sorted column's icon, drops the sort order and
 * field, restarts paging, and requests with the first flag set to true.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.support.v4.widget.SwipeRefreshLayout;

final class StockDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BigDataStockDetailActivity activity;

    StockDetailRefreshListener(BigDataStockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // The icon is cleared in both header rows because either the three-column or the
        // four-column header may be showing. selectedIndex itself is left unchanged.
        if (activity.selectedIndex != -1) {
            activity.rightMoneyTexts[activity.selectedIndex].setCompoundDrawables(null, null, null, null);
            activity.leftMoneyTexts[activity.selectedIndex].setCompoundDrawables(null, null, null, null);
        }
        activity.orderBy = "";
        activity.sortField = "";
        activity.page = 1;
        activity.cookie = "";
        BigDataStockDetailActivity.requestData(activity, true, false, false);
    }
}
