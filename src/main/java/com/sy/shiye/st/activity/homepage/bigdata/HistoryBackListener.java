/*
 * Closes the history screen with a fixed pair of transition animations given as raw resource ids.
 * The same pair is used by the type list's back button.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

final class HistoryBackListener implements View.OnClickListener {
    final BigdataStockDetailHistoryActivity activity;

    HistoryBackListener(BigdataStockDetailHistoryActivity bigdataStockDetailHistoryActivity) {
        this.activity = bigdataStockDetailHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
