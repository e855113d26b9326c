/*
 * Drives the pressed look of the first of two message labels in the main activity's title panel
 * and switches the special view to tab 0 on release. A press highlights the first label with the
 * current skin's colour and pressed icon while setting the second label back to its plain look. A
 * release collapses the title bar, points the title arrow down and sets the title text. A cancel
 * restores only the first label. OneMsgTouchListener does the same for the second label and tab 1.
 */
package com.sy.shiye.st.activity.myview;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;


final class AllMsgTouchListener
  implements View.OnTouchListener
{
  final MainTabActivity activity;

  AllMsgTouchListener(MainTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Stays true only for a press and for a release that actually changes the tab; every other
    // case returns false so the view's own touch handling still runs.
    boolean consumed = true;
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.activity.secondMsgText.setTextColor(this.activity.getResources().getColor(2131427340));
      Drawable otherIcon = this.activity.getResources().getDrawable(R.drawable.stairs_onemsgicon);
      // Bounds come from the drawable's minimum size, because setCompoundDrawables draws with
      // whatever bounds the drawable already has.
      otherIcon.setBounds(0, 0, otherIcon.getMinimumWidth(), otherIcon.getMinimumHeight());
      this.activity.secondMsgText.setCompoundDrawables(otherIcon, null, null, null);
      // Colour and icon are looked up by key through ChartUtils, so the highlight follows the
      // active skin.
      this.activity.firstMsgText.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
      Drawable pressedIcon = this.activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(this.activity, "_stairs_allmsgicon_p"));
      pressedIcon.setBounds(0, 0, pressedIcon.getMinimumWidth(), pressedIcon.getMinimumHeight());
      this.activity.firstMsgText.setCompoundDrawables(pressedIcon, null, null, null);
    }
    else if (event.getAction() == MotionEvent.ACTION_UP)
    {
      this.activity.titleBar.setVisibility(View.GONE);
      Drawable icon = this.activity.getResources().getDrawable(R.drawable.stairs_jt_dwonicon3);
      icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
      this.activity.titleText.setCompoundDrawables(null, null, icon, null);
      this.activity.titleText.setText(this.activity.getResources().getString(R.string.special_tv06));
      // If tab 0 is already showing, the release is not consumed and the page is not reloaded.
      if (this.activity.snsMainView.specialView.getTabIndex() == 0)
      {
        consumed = false;
      }
      else
      {
        // The page is reset before loading and the index is stored last, so a second release on
        // this label finds tab 0 and skips the reload.
        this.activity.snsMainView.specialView.resetPage();
        this.activity.snsMainView.specialView.loadPage(false, true);
        this.activity.snsMainView.specialView.setTabIndex(0);
      }
    }
    else if (event.getAction() == MotionEvent.ACTION_CANCEL)
    {
      // Only the first label is restored here; the second keeps the plain look it got on the
      // press.
      this.activity.firstMsgText.setTextColor(this.activity.getResources().getColor(2131427340));
      Drawable icon = this.activity.getResources().getDrawable(R.drawable.stairs_allmsgicon);
      icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
      this.activity.firstMsgText.setCompoundDrawables(icon, null, null, null);
      consumed = false;
    }
    else
    {
      consumed = false;
    }
    return consumed;
  }
}
