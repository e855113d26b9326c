/*
 * Closes the skin panel when a touch goes down above the top of panelView and consumes that event;
 * every other touch returns false and passes on.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class OverlayTouchListener implements View.OnTouchListener {
    final RegisterIndustryActivity activity;

    OverlayTouchListener(RegisterIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getY() < activity.panelView.getTop()) {
            RegisterIndustryActivity.hideSkinPanel(activity);
            return true;
        }
        return false;
    }
}
