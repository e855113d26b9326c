/*
 * Sends an empty message with what 11 to the handler as soon as a finger touches the view, and
 * consumes that ACTION_DOWN. Every later event returns false and sends nothing.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

final class HandlerMessageTouchListener implements View.OnTouchListener {

    private final Handler handler;

    HandlerMessageTouchListener(Handler handler) {

        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handler.sendEmptyMessage(11);
            return true;
        }

        return false;
    }
}
