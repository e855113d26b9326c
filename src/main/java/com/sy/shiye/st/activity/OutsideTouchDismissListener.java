/*
 * Touch listener for the settings dialog that dismisses it when a press lands above the given
 * layout's top or below its bottom. Only ACTION_DOWN is consumed. Horizontal position is ignored.
 * Example: a layout spanning y 300 to 700 dismisses on a press at y 150 but not at 500.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener implements android.view.View.OnTouchListener {
    private final LinearLayout layout;
    final NewsDetailActivity activity;

    OutsideTouchDismissListener(final NewsDetailActivity newsDetailActivity,
                                final LinearLayout linearLayout) {
        activity = newsDetailActivity;
        layout = linearLayout;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        boolean flag = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            flag = true;
            if (motionEvent.getY() > layout.getBottom() || motionEvent.getY() < layout.getTop()) {
                activity.settingsDialog.dismiss();
            }
        }
        return flag;
    }

}
