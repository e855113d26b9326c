/*
 * Returns true for every touch, so each event on the LineChartView legend row counts as handled.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener3 implements View.OnTouchListener {
    final LineChartView owner;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }

    ConsumeTouchListener3(LineChartView owner) {
        this.owner = owner;
    }
}
