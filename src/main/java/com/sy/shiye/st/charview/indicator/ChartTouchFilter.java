/*
 * Touch listener for a USValuetionChartOne that consumes a press, consumes the release unless
 * CommonUtils.isFastClick reports true, and returns false for every other action.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class ChartTouchFilter
  implements View.OnTouchListener
{
  final USValuetionChartOne owner;

  ChartTouchFilter(USValuetionChartOne owner)
  {
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Returning true on ACTION_DOWN lets this listener see the matching ACTION_UP.
    boolean bool = true;
    if (event.getAction() != MotionEvent.ACTION_DOWN)
    {
      if (event.getAction() == MotionEvent.ACTION_UP)
      {
        // Swallow the release unless it comes too fast after the previous click
        if (CommonUtils.isFastClick())
          bool = false;
      }
      else
      {
        bool = false;
      }
    }
    return bool;
  }
}
