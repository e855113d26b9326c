/*
 * Touch listener that returns true for every event, so each touch on the view it is attached to is
 * reported as handled.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {

    final MyOptionalView view;

    ConsumeTouchListener(MyOptionalView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
