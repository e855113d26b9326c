/*
 * Returns true from onTouch for every event, so the view it is set on consumes all touches and
 * handles none.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.MotionEvent;
import android.view.View;

final class OptionTouchBlocker implements View.OnTouchListener {
    final BigDataCreateOwnPolicyActivity activity;
    OptionTouchBlocker(BigDataCreateOwnPolicyActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) { return true; }
}
