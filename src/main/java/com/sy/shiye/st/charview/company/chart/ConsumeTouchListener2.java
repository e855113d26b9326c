/*
 * Consumes every touch on the view it is attached to by returning true. The CashFlowComboView it
 * keeps is never read.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener2 implements View.OnTouchListener
{
  final CashFlowComboView panel;

  ConsumeTouchListener2(CashFlowComboView panel)
  {
    this.panel = panel;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    return true;
  }
}
