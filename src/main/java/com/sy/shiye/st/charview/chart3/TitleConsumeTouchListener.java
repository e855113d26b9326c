/*
 * Consumes every touch on the view it is attached to. IncomeProfitView sets it on the source text
 * view, so taps there reach nothing else.
 */
package com.sy.shiye.st.charview.chart3;

import android.view.MotionEvent;
import android.view.View;

final class TitleConsumeTouchListener
  implements View.OnTouchListener
{
  final IncomeProfitView owner;

  TitleConsumeTouchListener(IncomeProfitView owner)
  {
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    return true;
  }
}
