/*
 * Passes touch events to a wrapped listener and returns its answer. With a null listener it
 * returns false, which leaves the event unconsumed.
 */
package com.sy.shiye.st.util;

import android.view.MotionEvent;
import android.view.View;

final class DelegatingTouchListener implements View.OnTouchListener {
    private final View.OnTouchListener listener;

    DelegatingTouchListener(View.OnTouchListener onTouchListener) {
        listener = onTouchListener;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (listener != null) {
            return listener.onTouch(v, event);
        }
        return false;
    }
}
