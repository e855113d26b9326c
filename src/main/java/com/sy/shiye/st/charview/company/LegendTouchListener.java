/*
 * Consumes every touch on the view it is set on, without acting, so that view's own onTouchEvent
 * handling never runs.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;

final class LegendTouchListener implements View.OnTouchListener {
	final ProfitChartPanel profitchartpanel;

    LegendTouchListener(ProfitChartPanel panel) {
        profitchartpanel = panel;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
