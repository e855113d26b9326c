/*
 * Closes the detail activity on click and sets its exit transition animations right after finish.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.view.View;

final class UsStockTypeDetailBackListener implements View.OnClickListener {

    final USStockTypeDetailActivity activity;

    UsStockTypeDetailBackListener(USStockTypeDetailActivity usstocktypedetailactivity) {
        activity = usstocktypedetailactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
