/*
 * Submits a category "2" order through MainActivity, passing the price the valuation view is
 * currently showing.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class MainCategory2ClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainCategory2ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.submitOrder(activity, "2", activity.valuationView.getCurrentPrice());
    }
}
