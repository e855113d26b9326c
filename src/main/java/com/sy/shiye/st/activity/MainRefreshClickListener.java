/*
 * Requests the stock information again through MainActivity on each click.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class MainRefreshClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainRefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.requestStockInfo(activity);
    }
}
