package com.sy.shiye.st.activity.myview;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;


/**
 * Touch handler for the all-messages entry. A press highlights it, and a release switches the
 * special view to tab 0.
 */
final class AllMsgTouchListener
  implements View.OnTouchListener
{
  final MainTabActivity activity;

  AllMsgTouchListener(MainTabActivity paramMainTabActivity)
  {
    this.activity = paramMainTabActivity;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    boolean bool = true;
    // On ACTION_DOWN the other entry is reset to its plain colour and icon, and this one takes the
    // skin's pressed colour and icon.
    if (paramMotionEvent.getAction() == 0)
    {
      this.activity.secondMsgText.setTextColor(this.activity.getResources().getColor(2131427340));
      Drawable localDrawable3 = this.activity.getResources().getDrawable(R.drawable.stairs_onemsgicon);
      localDrawable3.setBounds(0, 0, localDrawable3.getMinimumWidth(), localDrawable3.getMinimumHeight());
      this.activity.secondMsgText.setCompoundDrawables(localDrawable3, null, null, null);
      this.activity.firstMsgText.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
      Drawable localDrawable2 = this.activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(this.activity, "_stairs_allmsgicon_p"));
      localDrawable2.setBounds(0, 0, localDrawable2.getMinimumWidth(), localDrawable2.getMinimumHeight());
      this.activity.firstMsgText.setCompoundDrawables(localDrawable2, null, null, null);
    }
    else if (paramMotionEvent.getAction() == 1)
    {
      // On ACTION_UP the panel closes and the title is set. Data reloads only when tab 0 is not
      // already selected.
      this.activity.titleBar.setVisibility(8);
      Drawable localDrawable1 = this.activity.getResources().getDrawable(R.drawable.stairs_jt_dwonicon3);
      localDrawable1.setBounds(0, 0, localDrawable1.getMinimumWidth(), localDrawable1.getMinimumHeight());
      this.activity.titleText.setCompoundDrawables(null, null, localDrawable1, null);
      this.activity.titleText.setText(this.activity.getResources().getString(R.string.special_tv06));
      if (this.activity.snsMainView.specialView.getTabIndex() == 0)
      {
        // Returning false here leaves the event unconsumed and skips a redundant reload.
        bool = false;
      }
      else
      {
        this.activity.snsMainView.specialView.resetPage();
        this.activity.snsMainView.specialView.loadPage(false, true);
        this.activity.snsMainView.specialView.setTabIndex(0);
      }
    }
    else if (paramMotionEvent.getAction() == 3)
    {
      // ACTION_CANCEL restores this entry's plain look and leaves the event unconsumed.
      this.activity.firstMsgText.setTextColor(this.activity.getResources().getColor(2131427340));
      Drawable localDrawable1 = this.activity.getResources().getDrawable(R.drawable.stairs_allmsgicon);
      localDrawable1.setBounds(0, 0, localDrawable1.getMinimumWidth(), localDrawable1.getMinimumHeight());
      this.activity.firstMsgText.setCompoundDrawables(localDrawable1, null, null, null);
      bool = false;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
}
