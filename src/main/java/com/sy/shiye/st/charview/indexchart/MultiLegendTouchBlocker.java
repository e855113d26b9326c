/*
 * Touch listener that consumes every event on the multi-line legend strip, so no touch there
 * passes on to other handlers.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;

/** 多折线图图例区域触摸阻塞器 */
final class MultiLegendTouchBlocker implements View.OnTouchListener {
    final MultiLineChartView multiChartView;
    MultiLegendTouchBlocker(MultiLineChartView view) { this.multiChartView = view; }

    @Override
    public final boolean onTouch(View v, MotionEvent event) { return true; }
}
