/*
 * Touch handler that consumes every event and does nothing, so the view's own touch handling never
 * runs.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return true;
    }
}
