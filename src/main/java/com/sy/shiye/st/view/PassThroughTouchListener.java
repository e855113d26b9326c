/*
 * Touch listener that returns false for every event, so touches on the new-group panel are not
 * consumed and pass on.
 */
package com.sy.shiye.st.view;

import android.view.MotionEvent;
import android.view.View;

final class PassThroughTouchListener implements View.OnTouchListener {
    final FileGroupPicker owner;

    PassThroughTouchListener(FileGroupPicker owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
