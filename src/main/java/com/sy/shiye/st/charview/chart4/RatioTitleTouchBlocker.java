/*
 * Touch listener that consumes every event on its view by always returning true, so no touch
 * passes on.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;

final class RatioTitleTouchBlocker implements View.OnTouchListener {
    final RatioChartView owner;

    RatioTitleTouchBlocker(RatioChartView chartView) {
        this.owner = chartView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        return true;
    }
}
