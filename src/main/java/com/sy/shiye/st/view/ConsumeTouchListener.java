/*
 * Touch listener that returns true for every event, so touches on the picker's main panel stop
 * there and never reach the outside-dismiss check.
 */
package com.sy.shiye.st.view;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    final FileGroupPicker owner;

    ConsumeTouchListener(FileGroupPicker owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return true;
    }
}
