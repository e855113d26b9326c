/*
 * Consumes every touch on the chart's footer label by returning true, so that view's own touch
 * handling never runs.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;

final class LabelTouchListener implements android.view.View.OnTouchListener {

    final ProfitChartView owner;

    LabelTouchListener(ProfitChartView chartView)  {
    	owner = chartView; 
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
