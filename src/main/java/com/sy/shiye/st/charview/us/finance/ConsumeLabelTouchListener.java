/*
 * Returns true for every touch, so touches on the TurnoverChartView title are consumed here and
 * not handled any further.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;

/**
 * 将标题tv点击事件消费
 */
final class ConsumeLabelTouchListener implements View.OnTouchListener {

    final TurnoverChartView owner;

    ConsumeLabelTouchListener(TurnoverChartView chartView) {
        owner = chartView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
