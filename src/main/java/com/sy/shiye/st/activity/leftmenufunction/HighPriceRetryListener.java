/*
 * Retry button handler that asks HighPriceActivity to load the stocks again with only the second
 * flag set.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class HighPriceRetryListener implements View.OnClickListener {
    final HighPriceActivity activity;

    HighPriceRetryListener(final HighPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.loadStocks(false, true, false);
    }
}
