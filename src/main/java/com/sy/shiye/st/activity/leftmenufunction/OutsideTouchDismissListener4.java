/*
 * Dismisses the dialog when a press lands above or below the given layout, and consumes every
 * press whether or not it dismissed.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener4 implements OnTouchListener {
    final ZQWebViewActivity activity;
    private final LinearLayout layout;

    OutsideTouchDismissListener4(ZQWebViewActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean isEventHandled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the vertical position is compared with the layout's top and bottom, so presses
            // beside the layout keep the dialog open.
            if (event.getY() > layout.getBottom() || event.getY() < layout.getTop()) {
                activity.dialog.dismiss();
            }
            isEventHandled = true;
        }
        return isEventHandled;
    }
}
