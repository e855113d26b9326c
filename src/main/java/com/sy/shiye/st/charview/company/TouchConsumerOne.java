/*
 * Consumes every touch on the view it is set on, returning true so that the view's own
 * onTouchEvent never runs.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumerOne implements View.OnTouchListener {
    final TurnoverChartView host;

    TouchConsumerOne(TurnoverChartView turnoverChartView) {
        this.host = turnoverChartView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
