/*
 * Pull-down refresh handler that reloads the valuation data as a first page without an alert; the
 * callback re-appends any load-more rows.
 */
package com.sy.shiye.st.view.usnews;

import android.support.v4.widget.SwipeRefreshLayout;

//下拉刷新的listener
final class ValuationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final USValuetionView view;

    ValuationRefreshListener(USValuetionView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        view.loadData(true, false);
    }
}
