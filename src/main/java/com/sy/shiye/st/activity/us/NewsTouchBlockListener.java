/*
 * Swallows every touch on its view: returning true marks each event consumed, so the view's own
 * touch handling never receives it.
 */
package com.sy.shiye.st.activity.us;

import android.view.MotionEvent;
import android.view.View;

final class NewsTouchBlockListener implements View.OnTouchListener {
    final USNewsDetailActivity activity;

    NewsTouchBlockListener(USNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
