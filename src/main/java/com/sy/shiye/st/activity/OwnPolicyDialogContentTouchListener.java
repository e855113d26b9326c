/*
 * Consumes every touch on the dialog content by returning true, so a parent view's touch listener
 * does not receive those touches.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class OwnPolicyDialogContentTouchListener implements View.OnTouchListener {
    final BigDataOwnPolicyActivity activity;

    OwnPolicyDialogContentTouchListener(BigDataOwnPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
