/*
 * Touch listener that consumes every event it receives by returning true; the chart view argument
 * is not kept.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener2 implements View.OnTouchListener {
    ConsumeTouchListener2(MarginChartView chartView) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
