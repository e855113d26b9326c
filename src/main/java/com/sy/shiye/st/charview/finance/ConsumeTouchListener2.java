/*
 * Returns true for every event, so touches that reach the LoanRiskChart legend container stop
 * there and are not passed to its parents.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener2 implements
        View.OnTouchListener {
    final LoanRiskChart owner;

    ConsumeTouchListener2(final LoanRiskChart loanRiskChart3) {
        this.owner = loanRiskChart3;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return true;
    }
}
