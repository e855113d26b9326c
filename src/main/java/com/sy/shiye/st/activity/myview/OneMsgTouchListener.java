/*
 * Drives the pressed look of the second of two message labels in the main activity's title panel
 * and switches the special view to tab 1 on release. A press highlights the second label with the
 * current skin's colour and pressed icon while setting the first label back to its plain look. A
 * release collapses the title bar, points the title arrow down and sets the title text. A cancel
 * restores only the second label. AllMsgTouchListener does the same for the first label and tab 0.
 */
package com.sy.shiye.st.activity.myview;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;


final class OneMsgTouchListener
  implements View.OnTouchListener
{
  final MainTabActivity activity;

  OneMsgTouchListener(MainTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Stays true only for a press and for a release that actually changes the tab; every other
    // case returns false and falls through to the view's default handling.
    boolean consumed = true;
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.activity.firstMsgText.setTextColor(this.activity.getResources().getColor(2131427340));
      Drawable otherIcon = this.activity.getResources().getDrawable(R.drawable.stairs_allmsgicon);
      otherIcon.setBounds(0, 0, otherIcon.getMinimumWidth(), otherIcon.getMinimumHeight());
      this.activity.firstMsgText.setCompoundDrawables(otherIcon, null, null, null);
      // The highlight colour and pressed icon come from skin keys, so they change with the active
      // skin.
      this.activity.secondMsgText.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
      Drawable pressedIcon = this.activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(this.activity, "_stairs_onemsgicon_p"));
      pressedIcon.setBounds(0, 0, pressedIcon.getMinimumWidth(), pressedIcon.getMinimumHeight());
      this.activity.secondMsgText.setCompoundDrawables(pressedIcon, null, null, null);
    }
    else if (event.getAction() == MotionEvent.ACTION_UP)
    {
      this.activity.titleBar.setVisibility(View.GONE);
      Drawable icon = this.activity.getResources().getDrawable(R.drawable.stairs_jt_dwonicon3);
      icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
      this.activity.titleText.setCompoundDrawables(null, null, icon, null);
      this.activity.titleText.setText(this.activity.getResources().getString(R.string.special_tv07));
      // If tab 1 is already showing, the release is not consumed and nothing reloads.
      if (this.activity.snsMainView.specialView.getTabIndex() == 1)
      {
        consumed = false;
      }
      else
      {
        // This tab loads through loadPageByUser rather than loadPage. The reset comes first and
        // the index is stored last, so a repeated release is a no-op.
        this.activity.snsMainView.specialView.resetPage();
        this.activity.snsMainView.specialView.loadPageByUser(false, true, false);
        this.activity.snsMainView.specialView.setTabIndex(1);
      }
    }
    else if (event.getAction() == MotionEvent.ACTION_CANCEL)
    {
      // Only the second label is restored; the first keeps the plain look set on the press.
      this.activity.secondMsgText.setTextColor(this.activity.getResources().getColor(2131427340));
      Drawable icon = this.activity.getResources().getDrawable(R.drawable.stairs_onemsgicon);
      icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
      this.activity.secondMsgText.setCompoundDrawables(icon, null, null, null);
      consumed = false;
    }
    else
    {
      consumed = false;
    }
    return consumed;
  }
}
