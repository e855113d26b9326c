/*
 * Touch listener that consumes every touch on the view it is attached to and takes no other
 * action.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

final class DialogContentTouchListener implements View.OnTouchListener {
    final NewViewActivity activity;

    DialogContentTouchListener(NewViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning true marks each event as handled, so the view's own touch handling never runs.
        return true;
    }
}
