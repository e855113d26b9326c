/*
 * Touch handler on the BalanceBarView title text that returns true for every event, so the title
 * claims each whole gesture itself.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;

final class TitleTouchListener implements View.OnTouchListener {
    final BalanceBarView chartView;

    TitleTouchListener(final BalanceBarView chartView) {
        this.chartView = chartView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        /**消费触摸事件，不向下层传递*/
        return true;
    }
}
