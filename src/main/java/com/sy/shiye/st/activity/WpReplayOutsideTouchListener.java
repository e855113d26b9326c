/*
 * Touch listener for WpReplayActivity that calls hidePanel and consumes the event on a qualifying
 * down press.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class WpReplayOutsideTouchListener implements View.OnTouchListener {
    final WpReplayActivity activity;

    WpReplayOutsideTouchListener(WpReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A press above the panel closes it
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getY() < activity.panelLayout.getTop()) {
            WpReplayActivity.hidePanel(activity);
            return true;
        }
        // Moves, releases and presses at or below the panel top return false, so normal handling
        // continues.
        return false;
    }
}
