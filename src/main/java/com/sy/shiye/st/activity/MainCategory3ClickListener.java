/*
 * Submits a category "3" order through MainActivity; unlike categories 1 and 2, it passes null as
 * the price.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class MainCategory3ClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainCategory3ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.submitOrder(activity, "3", null);
    }
}
