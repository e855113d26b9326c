/*
 * Swallows every touch on the view it is set on: onTouch returns true for any event, so that
 * view's own touch handling never runs.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;

final class ChartContainerTouchListener implements View.OnTouchListener {
    final FundChartView owner;

    ChartContainerTouchListener(final FundChartView fundChartView) {
        this.owner = fundChartView;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        return true;
    }
}
