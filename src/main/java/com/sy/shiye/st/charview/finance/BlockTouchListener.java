/*
 * Consumes every touch on the view it is set on by returning true; LoanRiskChart sets it on the
 * source text.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;

final class BlockTouchListener implements View.OnTouchListener {
    final LoanRiskChart owner;

    BlockTouchListener(final LoanRiskChart loanRiskChart4) {
        this.owner = loanRiskChart4;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return true;
    }
}
