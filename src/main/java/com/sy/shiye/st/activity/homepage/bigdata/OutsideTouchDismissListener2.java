/*
 * Dismisses the dialog and consumes the touch when the event's y lies above the relative layout's
 * top or below its bottom; the horizontal position is ignored.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class OutsideTouchDismissListener2 implements View.OnTouchListener {
    final BigDataCreateOwnPolicyActivity activity;
    private final RelativeLayout layout;
    private final Dialog dialog;

    OutsideTouchDismissListener2(BigDataCreateOwnPolicyActivity activity,
                                 RelativeLayout layout, Dialog dialog) {
        this.activity = activity;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The check runs for every action, not only presses, so a move or lift outside the
        // vertical band also dismisses. A y exactly on the top or bottom counts as inside.
        if (event.getY() < this.layout.getTop() || event.getY() > this.layout.getBottom()) {
            this.dialog.dismiss();
            return true;
        }
        return false;
    }
}
