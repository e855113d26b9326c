/*
 * Toggles the stairs tab bar on each title click: VISIBLE becomes GONE, and GONE or INVISIBLE
 * becomes VISIBLE.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class StairsTitleListener implements View.OnClickListener {
    final StairsActivity activity;

    StairsTitleListener(StairsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.tabBar.setVisibility(activity.tabBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
