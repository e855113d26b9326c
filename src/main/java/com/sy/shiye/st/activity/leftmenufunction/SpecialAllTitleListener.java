/*
 * Toggles the special screen's tab bar on each title click: VISIBLE becomes GONE, and GONE or
 * INVISIBLE becomes VISIBLE.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class SpecialAllTitleListener implements View.OnClickListener {
    final SpecialAllActivity activity;

    SpecialAllTitleListener(SpecialAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.tabBar.setVisibility(activity.tabBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
