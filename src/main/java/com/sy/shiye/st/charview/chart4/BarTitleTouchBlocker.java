/*
 * Touch listener that consumes every event on its view by always returning true, so no touch there
 * is handed on to parent views.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;

final class BarTitleTouchBlocker implements View.OnTouchListener {
    final BarLineChartView owner;

    BarTitleTouchBlocker(BarLineChartView barLineChartView) {
        this.owner = barLineChartView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        return true;
    }
}
