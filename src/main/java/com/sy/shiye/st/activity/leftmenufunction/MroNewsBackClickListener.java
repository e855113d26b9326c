/*
 * Closes MroNewsActivity on a back click, then passes two animation resources to
 * overridePendingTransition for the exit.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class MroNewsBackClickListener implements View.OnClickListener {

    final MroNewsActivity activity;

    MroNewsBackClickListener(MroNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
