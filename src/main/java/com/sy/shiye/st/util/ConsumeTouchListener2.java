/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package com.sy.shiye.st.util;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener2 implements View.OnTouchListener
{
  ConsumeTouchListener2(MessageDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    return true;
  }

  final MessageDialog owner;
}
