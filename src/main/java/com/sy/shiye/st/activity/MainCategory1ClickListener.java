/*
 * Submits a category "1" order through MainActivity, passing the price the valuation view is
 * currently showing.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class MainCategory1ClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainCategory1ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.submitOrder(activity, "1", activity.valuationView.getCurrentPrice());
    }
}
