/*
 * Touch handler on NewViewActivity's mask that hides the panel when a finger goes down.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

final class MaskTouchListener implements View.OnTouchListener {
    final NewViewActivity activity;

    MaskTouchListener(NewViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.hidePanel();
        }
        // Every event is consumed, so touches on the mask never reach the views beneath it.
        return true;
    }
}
