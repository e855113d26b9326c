/*
 * Toggles the title bar on click, but only on tab 3 while the SNS view is at index 1; everywhere
 * else the click does nothing. The arrow to the right of the title text follows the state: up
 * while the bar is visible, down while it is gone.
 */
package com.sy.shiye.st.activity.myview;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.sy.shiye.st.R;

final class TabExpandToggleListener
  implements View.OnClickListener
{
  final MainTabActivity activity;

  TabExpandToggleListener(MainTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if ((this.activity.currentTab == 3) && (this.activity.snsMainView.getCurrentIndex() == 1))
    {
      // setBounds is required because setCompoundDrawables draws with the bounds as given.
      if (this.activity.titleBar.getVisibility() == View.VISIBLE)
      {
        // This is the same collapsed state the message-label and panel touch listeners set.
        this.activity.titleBar.setVisibility(View.GONE);
        Drawable downIcon = this.activity.getResources().getDrawable(R.drawable.stairs_jt_dwonicon3);
        downIcon.setBounds(0, 0, downIcon.getMinimumWidth(), downIcon.getMinimumHeight());
        this.activity.titleText.setCompoundDrawables(null, null, downIcon, null);
      }
      else
      {
        this.activity.titleBar.setVisibility(View.VISIBLE);
        Drawable upIcon = this.activity.getResources().getDrawable(R.drawable.stairs_jt_upicon3);
        upIcon.setBounds(0, 0, upIcon.getMinimumWidth(), upIcon.getMinimumHeight());
        this.activity.titleText.setCompoundDrawables(null, null, upIcon, null);
      }
    }
  }
}
