/*
 * Consumes each touch event by returning true, which keeps it from reaching the attached view's
 * own handling.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.MotionEvent;
import android.view.View;

final class PanelTouchBlocker implements View.OnTouchListener {
    final BigDataCreateOwnPolicyActivity activity;
    PanelTouchBlocker(BigDataCreateOwnPolicyActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) { return true; }
}
