/*
 * Returns true for every event, so the view it is attached to consumes all touches.
 */
package com.sy.shiye.st.util;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    ConsumeTouchListener() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        return true;
    }
}
