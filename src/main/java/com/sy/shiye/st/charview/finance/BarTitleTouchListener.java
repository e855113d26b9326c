/*
 * Touch handler on a bar chart panel's value label; it reports every event as consumed by
 * returning true.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;

final class BarTitleTouchListener
  implements View.OnTouchListener
{
  final BarChartView chartView;

  BarTitleTouchListener(BarChartView chartView)
  {
    this.chartView = chartView;
  }

  // swallows all touches on the source label
  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    return true;
  }
}
