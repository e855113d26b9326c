package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;

/** 多折线图数据来源区域触摸阻塞器 */
final class MultiTitleTouchBlocker implements View.OnTouchListener {
    final MultiLineChartView multiChartView;
    MultiTitleTouchBlocker(MultiLineChartView view) { this.multiChartView = view; }

    /**
     * Consumes every event, so touches on the source text go no further.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) { return true; }
}
