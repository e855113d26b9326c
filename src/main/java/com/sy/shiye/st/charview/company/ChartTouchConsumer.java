/*
 * Returns true for every touch on the view it is set on. FlowChartView sets it on its legend
 * layout, so that layout consumes each gesture.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;

final class ChartTouchConsumer implements View.OnTouchListener {

    @SuppressWarnings("unused")
    final FlowChartView flowChartView;

    ChartTouchConsumer(FlowChartView flowChartView) {
        this.flowChartView = flowChartView;
      }

      // 监听触摸事件
      public final boolean onTouch(View v, MotionEvent motionevent) {
        return true;
      }
}
