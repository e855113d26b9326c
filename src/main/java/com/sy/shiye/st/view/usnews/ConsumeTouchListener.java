/*
 * Returns true for every touch, so the view it is attached to consumes all touch events and none
 * pass on.
 */
package com.sy.shiye.st.view.usnews;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements
        View.OnTouchListener {
    final GroupPickerDialog owner;

    ConsumeTouchListener(GroupPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
