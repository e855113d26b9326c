package com.sy.shiye.st.wxapi;

import android.view.MotionEvent;
import android.view.View;

final class CloseOnTouchListener
  implements View.OnTouchListener
{
  final WeiboEntryActivity activity;

  CloseOnTouchListener(WeiboEntryActivity paramWeiboEntryActivity)
  {
    this.activity = paramWeiboEntryActivity;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    boolean bool = false;
    if (paramMotionEvent.getAction() == 0)
    {
      this.activity.finish();
      bool = true;
    }
    return bool;
  }
}
