/*
 * Touch handler on the BalanceBarView legend row that returns true for every event, so the row
 * claims each whole gesture.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;

final class HeaderTouchListener implements View.OnTouchListener {
    final BalanceBarView chartView;

    HeaderTouchListener(final BalanceBarView chartView) {
        this.chartView = chartView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        /**消费触摸事件，不向下层传递*/
        return true;
    }
}
