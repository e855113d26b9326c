/*
 * On a press, collapses the main activity's title bar, sets the down arrow to the right of the
 * title text and consumes that press. Every other action returns false. It leaves the title text
 * and the special view's tab unchanged.
 */
package com.sy.shiye.st.activity.myview;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;

final class PanelHideTouchListener
  implements View.OnTouchListener
{
  final MainTabActivity activity;

  PanelHideTouchListener(MainTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    boolean bool = false;
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.activity.titleBar.setVisibility(View.GONE);
      Drawable icon = this.activity.getResources().getDrawable(R.drawable.stairs_jt_dwonicon3);
      icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
      this.activity.titleText.setCompoundDrawables(null, null, icon, null);
      bool = true;
    }
    return bool;
  }
}
