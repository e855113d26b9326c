/*
 * Refresh listener that reloads the stock page with loadStocks(true, false), the same call
 * SelectStockHandler makes for what == 0.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.ui.ScrollRefreshListener;

final class SelectStockRefreshListener implements ScrollRefreshListener {
    final BigDataSelectStockActivity activity;

    SelectStockRefreshListener(BigDataSelectStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadStocks(true, false);
    }
}
