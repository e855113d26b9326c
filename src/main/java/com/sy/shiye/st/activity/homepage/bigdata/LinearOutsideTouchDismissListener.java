/*
 * Dismisses the dialog and consumes the touch when a press starts outside the given linear
 * layout's bounds. Presses inside, and any action other than ACTION_DOWN, are passed on by
 * returning false.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class LinearOutsideTouchDismissListener implements View.OnTouchListener {
    final BigDataCreateOwnPolicyActivity activity;
    private final LinearLayout layout;
    private final Dialog dialog;

    LinearOutsideTouchDismissListener(BigDataCreateOwnPolicyActivity activity,
                                      LinearLayout layout, Dialog dialog) {
        this.activity = activity;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            // The edges count as inside. getX and getY are measured from the touched view, while
            // getLeft and the other bounds are measured in the layout's parent. For example, a
            // press at y=10 with the layout top at 50 dismisses.
            if (x < this.layout.getLeft() || x > this.layout.getRight()
                || y < this.layout.getTop() || y > this.layout.getBottom()) {
                this.dialog.dismiss();
                return true;
            }
        }
        return false;
    }
}
