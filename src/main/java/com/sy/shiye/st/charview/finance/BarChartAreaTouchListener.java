/*
 * Touch handler installed on the legend row of a BarChartView; it returns true for every event, so
 * each gesture that reaches that container is reported as consumed.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;

final class BarChartAreaTouchListener
  implements View.OnTouchListener
{
  final BarChartView chartView;

  BarChartAreaTouchListener(BarChartView chartView)
  {
    this.chartView = chartView;
  }

  // swallows all touches on the legend area
  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    return true;
  }
}
