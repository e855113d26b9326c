/*
 * Touch listener that returns true for every event, so the view's own touch and click handling
 * never runs for events it receives.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener implements View.OnTouchListener {
    final MyViewCompanyView view;

    TouchConsumeListener(MyViewCompanyView myViewCompanyView) {
        this.view = myViewCompanyView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
