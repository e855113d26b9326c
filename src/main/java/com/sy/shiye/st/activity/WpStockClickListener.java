/*
 * Finishes the WpStockActivity it was built with when clicked, saving nothing first.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class WpStockClickListener implements View.OnClickListener {
    final WpStockActivity activity;

    WpStockClickListener(WpStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
