package com.sy.shiye.st.activity.us;

import android.view.View;

/**
 * Adds the stock to the watch list: menu_btn shows only while the stock is not on it (message 10),
 * and MainLoginCallback hides it once added.
 */
final class MainRefreshListener implements View.OnClickListener {
    final USMainActivity activity;

    MainRefreshListener(USMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.postStockCode();
    }
}
