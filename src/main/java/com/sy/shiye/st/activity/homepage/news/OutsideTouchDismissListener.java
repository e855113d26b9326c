package com.sy.shiye.st.activity.homepage.news;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 外部触摸关闭
 */
final class OutsideTouchDismissListener implements View.OnTouchListener {

    final AShareIndexNewsDetailActivity activity;
    private final LinearLayout layout;

    OutsideTouchDismissListener(AShareIndexNewsDetailActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A press above or below the layout dismisses settingsDialog. Only
        // the vertical position is tested. Every press is consumed, and other actions pass on.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (event.getY() > layout.getBottom() || event.getY() < layout.getTop()) {
                activity.settingsDialog.dismiss();
            }
            return true;
        }
        return false;
    }
}
