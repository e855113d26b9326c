/*
 * Consumes every touch event it receives by returning true, so the event stops here; the chart
 * view argument is ignored.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener22 implements View.OnTouchListener {
    ConsumeTouchListener22(MarginChartView chartView) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
