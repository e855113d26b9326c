/*
 * Touch listener that consumes every event on the GDP legend strip, so no touch there passes on to
 * other handlers.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;

/**
 * GDP图表图例区域触摸阻塞器
 */
final class GdpLegendTouchBlocker implements View.OnTouchListener {

    final GdpChartView gdpView;

    GdpLegendTouchBlocker(GdpChartView view) {
        this.gdpView = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
