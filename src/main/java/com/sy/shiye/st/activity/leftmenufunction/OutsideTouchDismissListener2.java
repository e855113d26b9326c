/*
 * Dismisses the settings dialog when a press lands above or below the given container.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener2 implements View.OnTouchListener {

    OutsideTouchDismissListener2(MyNewsDetailActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    final MyNewsDetailActivity activity;
    private final LinearLayout container;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            // Only the vertical position is tested, so a press beside the container but within its
            // height keeps the dialog open.
            if ((event.getY() > container.getBottom())
                    || (event.getY() < container.getTop())) {
                activity.settingsDialog.dismiss();
            }
            // Every down event is consumed, inside or outside; other actions return false.
            consumed = true;
        }
        return consumed;
    }
}
