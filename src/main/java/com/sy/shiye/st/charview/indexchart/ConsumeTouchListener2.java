/*
 * Consumes every touch on the legend container by always returning true, so those touch events go
 * no further.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener2 implements View.OnTouchListener {

    final DualChartPanel panel;

    ConsumeTouchListener2(DualChartPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
