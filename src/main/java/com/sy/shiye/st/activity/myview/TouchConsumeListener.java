/*
 * Returns true for every touch, so the attached view consumes each event and none reaches its own
 * onTouchEvent or its parents.
 */
package com.sy.shiye.st.activity.myview;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener
  implements View.OnTouchListener
{
  final AttentionCompanyEditActivity activity;

  TouchConsumeListener(AttentionCompanyEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    return true;
  }
}
