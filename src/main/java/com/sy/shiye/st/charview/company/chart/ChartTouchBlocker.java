/*
 * Touch listener that consumes every event it receives and changes no state; MarginChartPanel
 * installs it on its legend row.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;

/**
 * 拦截图例布局上的触摸事件
 */
final class ChartTouchBlocker implements View.OnTouchListener {
    /* synthetic field */
    final MarginChartPanel panel;

    ChartTouchBlocker(final MarginChartPanel v) {
        this.panel = v;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return true;
    }
}
