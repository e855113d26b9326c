/*
 * Finishes MyNewsActivity on a back click and passes two animation resources to
 * overridePendingTransition for the closing transition.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class MyNewsBackClickListener implements View.OnClickListener {

    final MyNewsActivity activity;

    MyNewsBackClickListener(MyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
