/*
 * Returns true for every touch, consuming the event so that it goes no further to views beneath
 * the one it is attached to.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸吞噬
 */
final class TouchConsumeListener implements View.OnTouchListener {

    final AShareIndexNewsDetailActivity activity;

    TouchConsumeListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
