/*
 * Dismisses the activity's settingsDialog when a press lands above or below the content layout, so
 * tapping the area around the content closes it.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class DialogOutsideTouchListener implements View.OnTouchListener {
    final HostItemDetailActivity activity;
    private final LinearLayout contentLayout;

    DialogOutsideTouchListener(HostItemDetailActivity activity, LinearLayout contentLayout) {
        this.activity = activity;
        this.contentLayout = contentLayout;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the initial press is judged; later events of the gesture return false and are left
        // unhandled.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Only the vertical position is tested, so a press beside the layout but within its
        // top-to-bottom range keeps the dialog open.
        if (event.getY() > contentLayout.getBottom() || event.getY() < contentLayout.getTop()) {
            activity.settingsDialog.dismiss();
        }
        return true;
    }
}
