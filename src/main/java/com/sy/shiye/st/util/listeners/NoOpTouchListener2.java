/*
 * Consumes every touch event on its view by returning true for all actions.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListener2 implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 禁止点击穿透
        return true;
    }
}
