package com.sy.shiye.st.activity.myview;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;

/**
 * Any press on this view hides the type panel and resets the title arrow. Only ACTION_DOWN is
 * consumed; other actions pass through.
 */
final class PanelHideTouchListener
  implements View.OnTouchListener
{
  final MainTabActivity activity;

  PanelHideTouchListener(MainTabActivity paramMainTabActivity)
  {
    this.activity = paramMainTabActivity;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    boolean bool = false;
    if (paramMotionEvent.getAction() == 0)
    {
      this.activity.titleBar.setVisibility(8);
      Drawable localDrawable = this.activity.getResources().getDrawable(R.drawable.stairs_jt_dwonicon3);
      localDrawable.setBounds(0, 0, localDrawable.getMinimumWidth(), localDrawable.getMinimumHeight());
      this.activity.titleText.setCompoundDrawables(null, null, localDrawable, null);
      bool = true;
    }
    return bool;
  }
}
