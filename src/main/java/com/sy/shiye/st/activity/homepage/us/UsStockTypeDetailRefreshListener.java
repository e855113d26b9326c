/*
 * A swipe-to-refresh gesture calls loadData with the flags true and false, the same reload the
 * detail handler runs for message 250.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class UsStockTypeDetailRefreshListener implements OnRefreshListener {

	final USStockTypeDetailActivity activity;

    UsStockTypeDetailRefreshListener(USStockTypeDetailActivity usstocktypedetailactivity) {
        activity = usstocktypedetailactivity;
    }

    @Override
    public void onRefresh() {
        activity.loadData(true, false);
    }
}
