/*
 * Returns true for every touch event, so the view it is attached to never runs its own
 * onTouchEvent for those events.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;

final class SecondTouchBlocker implements android.view.View.OnTouchListener {
    final FundIncomePanel owner;

    SecondTouchBlocker(FundIncomePanel fundincomepanel) {
        this.owner = fundincomepanel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
