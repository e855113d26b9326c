package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the legend container, so touches between the legend buttons stop at the row.
 */
final class LineChartBlockTouchListener implements View.OnTouchListener {
    final LineChartCard chart;

    LineChartBlockTouchListener(LineChartCard parent) {
        chart = parent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // consume the touch so it does not reach the views below
        return true;
    }

}
