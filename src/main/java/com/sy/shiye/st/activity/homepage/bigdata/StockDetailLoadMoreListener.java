/*
 * Load-more for the stock detail list. It adds one to page before calling requestData with all
 * three flags false, so the next page is fetched.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import com.sy.shiye.st.ui.ActionCallback;

final class StockDetailLoadMoreListener implements ActionCallback {
    final BigDataStockDetailActivity activity;

    StockDetailLoadMoreListener(BigDataStockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.page = activity.page + 1;
        BigDataStockDetailActivity.requestData(activity, false, false, false);
    }
}
