/*
 * A click on the head image reloads stock data with loadStocks(false, true), the reverse flag pair
 * to the one the refresh listener and handler use.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class SelectStockHeadImageClickListener implements View.OnClickListener {
    final BigDataSelectStockActivity activity;

    SelectStockHeadImageClickListener(BigDataSelectStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadStocks(false, true);
    }
}
