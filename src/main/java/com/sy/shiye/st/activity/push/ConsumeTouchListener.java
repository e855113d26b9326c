package com.sy.shiye.st.activity.push;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that consumes all touch events
 */
final class ConsumeTouchListener implements View.OnTouchListener {
    private final MsgPushActivity activity;

    ConsumeTouchListener(MsgPushActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consume touch event to prevent click-through
        return true;
    }
}
