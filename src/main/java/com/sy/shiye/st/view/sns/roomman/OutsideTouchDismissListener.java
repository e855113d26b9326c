/*
 * Dismisses the detail dialog when a touch goes down outside the detail layout's bounds, and
 * reports that touch as consumed.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener implements View.OnTouchListener {

    final MyOptionalView view;
    private final LinearLayout detailLayout;
    private final Dialog detailDialog;

    OutsideTouchDismissListener(MyOptionalView view, LinearLayout detailLayout,
                                Dialog detailDialog) {
        this.view = view;
        this.detailLayout = detailLayout;
        this.detailDialog = detailDialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        // The event is in v's coordinates while the bounds are relative
        // to detailLayout's parent, so v should be that parent.
        if (event.getAction() == MotionEvent.ACTION_DOWN && (event.getX() < detailLayout.getLeft()
                || event.getX() > detailLayout.getRight()
                || event.getY() < detailLayout.getTop() || event.getY() > detailLayout.getBottom())) {
            // Only ACTION_DOWN is tested, so a gesture that starts inside and moves out never
            // dismisses. With bounds of left 20 and right 300, a down at x 10 dismisses, while a
            // down exactly at x 20 counts as inside.
            detailDialog.dismiss();
            consumed = true;
        }
        return consumed;
    }
}
