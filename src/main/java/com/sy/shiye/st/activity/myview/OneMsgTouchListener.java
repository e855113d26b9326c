package com.sy.shiye.st.activity.myview;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;


/**
 * Counterpart of the all-messages handler for the single-message entry. A release switches the
 * special view to tab 1.
 */
final class OneMsgTouchListener
  implements View.OnTouchListener
{
  final MainTabActivity activity;

  OneMsgTouchListener(MainTabActivity paramMainTabActivity)
  {
    this.activity = paramMainTabActivity;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    boolean bool = true;
    if (paramMotionEvent.getAction() == 0)
    {
      // On ACTION_DOWN the all-messages entry is reset, and this one takes the skin's pressed
      // colour and icon.
      this.activity.firstMsgText.setTextColor(this.activity.getResources().getColor(2131427340));
      Drawable localDrawable3 = this.activity.getResources().getDrawable(R.drawable.stairs_allmsgicon);
      localDrawable3.setBounds(0, 0, localDrawable3.getMinimumWidth(), localDrawable3.getMinimumHeight());
      this.activity.firstMsgText.setCompoundDrawables(localDrawable3, null, null, null);
      this.activity.secondMsgText.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
      Drawable localDrawable2 = this.activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(this.activity, "_stairs_onemsgicon_p"));
      localDrawable2.setBounds(0, 0, localDrawable2.getMinimumWidth(), localDrawable2.getMinimumHeight());
      this.activity.secondMsgText.setCompoundDrawables(localDrawable2, null, null, null);
    }
    else if (paramMotionEvent.getAction() == 1)
    {
      // On ACTION_UP the panel closes and the title is set. Reload and tab switch happen only when
      // tab 1 is not already current.
      this.activity.titleBar.setVisibility(8);
      Drawable localDrawable1 = this.activity.getResources().getDrawable(R.drawable.stairs_jt_dwonicon3);
      localDrawable1.setBounds(0, 0, localDrawable1.getMinimumWidth(), localDrawable1.getMinimumHeight());
      this.activity.titleText.setCompoundDrawables(null, null, localDrawable1, null);
      this.activity.titleText.setText(this.activity.getResources().getString(R.string.special_tv07));
      if (this.activity.snsMainView.specialView.getTabIndex() == 1)
      {
        bool = false;
      }
      else
      {
        this.activity.snsMainView.specialView.resetPage();
        // Unlike the tab 0 path, this uses the three-argument loadData overload.
        this.activity.snsMainView.specialView.loadPageByUser(false, true, false);
        this.activity.snsMainView.specialView.setTabIndex(1);
      }
    }
    else if (paramMotionEvent.getAction() == 3)
    {
      // ACTION_CANCEL restores this entry's plain look and leaves the event unconsumed.
      this.activity.secondMsgText.setTextColor(this.activity.getResources().getColor(2131427340));
      Drawable localDrawable1 = this.activity.getResources().getDrawable(R.drawable.stairs_onemsgicon);
      localDrawable1.setBounds(0, 0, localDrawable1.getMinimumWidth(), localDrawable1.getMinimumHeight());
      this.activity.secondMsgText.setCompoundDrawables(localDrawable1, null, null, null);
      bool = false;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
}
