/*
 * Touch listener that returns true for every event. Set on ConceptChartPanel's source text, it
 * makes touches there go no further.
 */
package com.sy.shiye.st.charview.chart2;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeLegendTouchListener
implements View.OnTouchListener {
    final ConceptChartPanel panel;

    ConsumeLegendTouchListener(ConceptChartPanel chartPanel) {
        this.panel = chartPanel;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
