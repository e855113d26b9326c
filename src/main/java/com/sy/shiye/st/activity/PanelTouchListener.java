/*
 * Touch listener for RegisterIndustryActivity that returns true for every event, so the view it is
 * set on consumes all touches and its own default touch handling never runs.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class PanelTouchListener implements View.OnTouchListener {
    final RegisterIndustryActivity activity;

    PanelTouchListener(RegisterIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
