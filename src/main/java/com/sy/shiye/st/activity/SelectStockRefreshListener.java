package com.sy.shiye.st.activity;

import com.sy.shiye.st.ui.ScrollRefreshListener;

final class SelectStockRefreshListener implements ScrollRefreshListener {
    final BigDataSelectStockActivity activity;

    SelectStockRefreshListener(BigDataSelectStockActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onRefresh() {
        activity.loadStocks(true, false);
    }
}
