/*
 * Touch listener for a ProfitChartPanel that returns true for every event, so the source text view
 * consumes all touches.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.view.MotionEvent;
import android.view.View;

final class TitleConsumeTouchListener implements View.OnTouchListener {
    final ProfitChartPanel owner;

    TitleConsumeTouchListener(final ProfitChartPanel owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
