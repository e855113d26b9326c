/*
 * Touch listener that consumes every event on the GDP data source text, so no touch there passes
 * on to other handlers.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;

/**
 * GDP图表数据来源区域触摸阻塞器
 */
final class GdpTitleTouchBlocker implements View.OnTouchListener {

    final GdpChartView gdpView;

    GdpTitleTouchBlocker(GdpChartView view) {
        this.gdpView = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
