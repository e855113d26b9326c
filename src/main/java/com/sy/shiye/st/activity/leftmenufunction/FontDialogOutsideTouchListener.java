/*
 * Dismisses the activity's fontDialog when a press lands above the top or below the bottom of
 * contentView; presses inside that range are consumed.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class FontDialogOutsideTouchListener implements View.OnTouchListener {
    final AShareIndexNewsDetailActivity activity;
    private final LinearLayout contentView;

    FontDialogOutsideTouchListener(AShareIndexNewsDetailActivity activity, LinearLayout contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Later events of the gesture return false and are not handled here.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Example: with contentView from y 300 to 700, a press at y 120 dismisses, while one at y
        // 450 does not.
        if (event.getY() > contentView.getBottom() || event.getY() < contentView.getTop()) {
            activity.fontDialog.dismiss();
        }
        return true;
    }
}
