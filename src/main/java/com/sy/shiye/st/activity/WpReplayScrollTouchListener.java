/*
 * Lets a scrollable view in WpReplayActivity keep its gesture from the parent, and returns false
 * so the view still handles each event itself.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class WpReplayScrollTouchListener implements View.OnTouchListener {
    final WpReplayActivity activity;

    WpReplayScrollTouchListener(WpReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Keep the parent from stealing the gesture until the finger is lifted
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // Masking with 255 keeps the action code; 1 is ACTION_UP, where the parent may intercept
        // again.
        switch (event.getAction() & 255) {
            case 1:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }
}
