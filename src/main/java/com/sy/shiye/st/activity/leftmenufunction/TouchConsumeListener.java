/*
 * Consumes every touch on the view it is attached to, returning true without acting, so the event
 * counts as handled there.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

/** 拦截所有触摸事件 */
final class TouchConsumeListener implements View.OnTouchListener {
    TouchConsumeListener(MyNewsDetailActivity activity) {
        this.activity = activity;
    }

    final MyNewsDetailActivity activity;
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
