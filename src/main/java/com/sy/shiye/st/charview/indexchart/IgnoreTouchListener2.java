/*
 * Returns true for every touch, so each event on the LineChartView source label counts as handled.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;

final class IgnoreTouchListener2 implements View.OnTouchListener {
    final LineChartView owner;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }

    IgnoreTouchListener2(LineChartView owner) {
        this.owner = owner;
    }
}
