/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all
 * touches and none reach the views beneath it.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements android.view.View.OnTouchListener {
    final NewsDetailActivity activity;

    ConsumeTouchListener(
            final NewsDetailActivity newsDetailActivity) {
        activity = newsDetailActivity;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        return true;
    }
}
