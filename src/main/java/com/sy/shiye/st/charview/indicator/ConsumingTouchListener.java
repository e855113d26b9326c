/*
 * A touch listener that consumes every event it receives without acting on it, keeping a reference
 * to its CashFlowPanel.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;

final class ConsumingTouchListener implements View.OnTouchListener {
    final CashFlowPanel owner;

    ConsumingTouchListener(CashFlowPanel cashFlowPanel) {
        this.owner = cashFlowPanel;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
