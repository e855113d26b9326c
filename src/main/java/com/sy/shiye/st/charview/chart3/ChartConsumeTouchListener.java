/*
 * Claims every touch on the view it is attached to by returning true, so that view's own handling
 * never sees one. IncomeProfitView sets it on its legend row.
 */
package com.sy.shiye.st.charview.chart3;

import android.view.MotionEvent;
import android.view.View;

final class ChartConsumeTouchListener
  implements View.OnTouchListener
{
  final IncomeProfitView owner;

  ChartConsumeTouchListener(IncomeProfitView owner)
  {
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    return true;
  }
}
