/*
 * Touch handler for the settings dialog. It compares the press's y with the container's top and
 * bottom and consumes every ACTION_DOWN, whether or not it dismisses the dialog.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener3 implements View.OnTouchListener {
    final SpecialDetailActivity activity;
    private final LinearLayout container;

    OutsideTouchDismissListener3(SpecialDetailActivity activity, LinearLayout container1) {
        this.activity = activity;
        container = container1;
    }

    // Dismisses the settings dialog when the press lies above or below the content.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean consume = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (event.getY() > container.getBottom() || event.getY() < container.getTop()) {
                activity.settingsDialog.dismiss();
            }
            // Returning true for ACTION_DOWN claims the gesture, while other actions return false.
            // For example, y 900 against a container spanning 300 to 800 dismisses.
            consume = true;
        }
        return consume;
    }
}
