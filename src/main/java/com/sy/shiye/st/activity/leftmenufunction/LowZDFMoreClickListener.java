/*
 * Calls LowZDFActivity.loadStocks with only its second flag set when the attached view is clicked.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class LowZDFMoreClickListener implements View.OnClickListener {

    final LowZDFActivity activity;

    LowZDFMoreClickListener(LowZDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadStocks(false, true, false);
    }
}
