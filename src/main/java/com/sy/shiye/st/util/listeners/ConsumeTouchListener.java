/*
 * Consumes each touch event it receives, keeping it from the view's own touch handling.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
