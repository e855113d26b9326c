/*
 * Consumes every touch on the view it is attached to by returning true, so the view's own touch
 * handling does not run.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class ConsumeTouchListener5 implements OnTouchListener {
    final ZQWebViewActivity activity;

    ConsumeTouchListener5(ZQWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
