/*
 * Dismisses the edit dialog when a touch goes down above contentView's top or below its bottom,
 * and consumes that event; all other touches return false.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class OwnPolicyDialogOutsideTouchListener implements View.OnTouchListener {
    final BigDataOwnPolicyActivity activity;
    private final View contentView;

    OwnPolicyDialogOutsideTouchListener(BigDataOwnPolicyActivity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only the vertical position is checked, so a press beside the content but within its
        // height does not dismiss.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (event.getY() < contentView.getTop() || event.getY() > contentView.getBottom())) {
            activity.editDialog.dismiss();
            return true;
        }
        return false;
    }
}
