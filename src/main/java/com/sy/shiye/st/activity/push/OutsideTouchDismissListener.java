/*
 * Closes the dialog when a finger goes down outside the bounds of the given layout and consumes
 * that touch; every other touch returns false and passes on.
 */
package com.sy.shiye.st.activity.push;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Touch listener for dismissing dialog on touch down
 */
final class OutsideTouchDismissListener implements View.OnTouchListener {
    private final MsgPushActivity activity;
    private final LinearLayout layout;
    private final Dialog dialog;

    OutsideTouchDismissListener(MsgPushActivity activity, LinearLayout layout, Dialog dialog) {
        this.activity = activity;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Event coordinates are relative to the touched view and layout bounds to the layout's
        // parent; with left 40 and right 680, a touch at x 10 dismisses, while x 300 inside the
        // vertical range does not.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (event.getX() < layout.getLeft()
                || event.getX() > layout.getRight()
                || event.getY() < layout.getTop()
                || event.getY() > layout.getBottom())) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
