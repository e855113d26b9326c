/*
 * Touch listener that finishes the given WeiboEntryActivity on ACTION_DOWN and reports that event
 * consumed; every other action returns false and passes through.
 */
package com.sy.shiye.st.wxapi;

import android.view.MotionEvent;
import android.view.View;

final class CloseOnTouchListener
  implements View.OnTouchListener
{
  final WeiboEntryActivity activity;

  CloseOnTouchListener(WeiboEntryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    boolean bool = false;
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.activity.finish();
      bool = true;
    }
    return bool;
  }
}
