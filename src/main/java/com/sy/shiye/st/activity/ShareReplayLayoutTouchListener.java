/*
 * Closes the slide panel when a finger goes down above it.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class ShareReplayLayoutTouchListener implements View.OnTouchListener {
    final ShareReplayActivity activity;

    ShareReplayLayoutTouchListener(ShareReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only a down event whose y is above slideLayout's top hides the panel and is consumed.
        // All other events pass through.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getY() < activity.slideLayout.getTop()) {
            ShareReplayActivity.hideSlideLayout(activity);
            return true;
        }
        return false;
    }
}
