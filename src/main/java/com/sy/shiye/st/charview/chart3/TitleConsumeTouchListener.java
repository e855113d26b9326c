package com.sy.shiye.st.charview.chart3;

import android.view.MotionEvent;
import android.view.View;

/**
 * Attached to the source text. It consumes every touch event it receives.
 */
final class TitleConsumeTouchListener
  implements View.OnTouchListener
{
  final IncomeProfitView owner;

  TitleConsumeTouchListener(IncomeProfitView paramIncomeProfitView)
  {
    this.owner = paramIncomeProfitView;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return true;
  }
}
