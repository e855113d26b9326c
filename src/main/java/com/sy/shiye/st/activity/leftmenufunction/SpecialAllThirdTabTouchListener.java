/*
 * Handles the third tab of the special screen. On finger-up it only hides the tab bar and leaves
 * mode, title and data unchanged.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

final class SpecialAllThirdTabTouchListener implements View.OnTouchListener {
    final SpecialAllActivity activity;

    SpecialAllThirdTabTouchListener(SpecialAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN is consumed so the following ACTION_UP is delivered; any other action
        // returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        activity.tabBar.setVisibility(View.GONE);
        return true;
    }
}
