/*
 * Consumes every touch event on its view by returning true, so no touch gets past this listener to
 * the view's own handling.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

final class StairsDialogTouchListener implements View.OnTouchListener {
    final StairsActivity activity;

    StairsDialogTouchListener(StairsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
