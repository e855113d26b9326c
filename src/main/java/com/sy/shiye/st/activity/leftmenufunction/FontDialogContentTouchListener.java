/*
 * Consumes every touch on the view it is attached to by returning true and does nothing else, so
 * that view's own touch handling never runs.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

final class FontDialogContentTouchListener implements View.OnTouchListener {
    final AShareIndexNewsDetailActivity activity;

    FontDialogContentTouchListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
