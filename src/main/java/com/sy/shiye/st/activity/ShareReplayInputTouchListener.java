/*
 * Hides the slide panel when the input is touched while topLayout is visible.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class ShareReplayInputTouchListener implements View.OnTouchListener {
    final ShareReplayActivity activity;

    ShareReplayInputTouchListener(ShareReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (activity.topLayout.getVisibility() == View.VISIBLE) {
            ShareReplayActivity.hideSlideLayout(activity);
        }
        // Returning false leaves the touch unconsumed, so the input still handles it normally.
        return false;
    }
}
