/*
 * Closes the stock detail screen and plays a fixed pair of transition animations given as raw
 * resource ids.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

final class CloseActivityListener implements View.OnClickListener {
    final BigDataStockDetailActivity activity;

    CloseActivityListener(BigDataStockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        // This call follows finish() so that the transition applies to this exit.
        activity.overridePendingTransition(2130968580, 2130968586);
    }
}
