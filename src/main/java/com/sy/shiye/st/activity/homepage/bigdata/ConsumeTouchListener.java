/*
 * Swallows every touch on the view it is attached to. It always returns true, so the touch is
 * treated as handled.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    final BigDataStockDetailActivity activity;

    ConsumeTouchListener(BigDataStockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
