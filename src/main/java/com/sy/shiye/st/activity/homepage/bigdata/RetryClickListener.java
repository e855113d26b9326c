/*
 * On click, opens the stock detail activity's group action dialog through its static helper.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final BigDataStockDetailActivity activity;

    RetryClickListener(BigDataStockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BigDataStockDetailActivity.showGroupActionDialog(activity);
    }
}
