/*
 * Returns true for every touch, so each event on the BarChartView legend row counts as handled.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;

final class BarTouchListener implements View.OnTouchListener {
    final BarChartView owner;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }

    BarTouchListener(BarChartView owner) {
        this.owner = owner;
    }
}
