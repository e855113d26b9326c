/*
 * Returns true for every touch, so all events on the view it is attached to are consumed and that
 * view's own handling never runs.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

final class HostItemContentTouchListener implements View.OnTouchListener {
    final HostItemDetailActivity activity;

    HostItemContentTouchListener(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
