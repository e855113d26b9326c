package com.sy.shiye.st.activity.myview;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.sy.shiye.st.R;

/**
 * Shows or hides the type panel, only on tab 3 with sub-view index 1, and swaps the title's
 * right-hand arrow to match.
 */
final class TabExpandToggleListener
  implements View.OnClickListener
{
  final MainTabActivity activity;

  TabExpandToggleListener(MainTabActivity paramMainTabActivity)
  {
    this.activity = paramMainTabActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if ((this.activity.currentTab == 3) && (this.activity.snsMainView.getCurrentIndex() == 1))
    {
      // Visibility 0 is VISIBLE and 8 is GONE. setBounds is required because setCompoundDrawables
      // draws with the bounds as given.
      if (this.activity.titleBar.getVisibility() == 0)
      {
        this.activity.titleBar.setVisibility(8);
        Drawable localDrawable2 = this.activity.getResources().getDrawable(R.drawable.stairs_jt_dwonicon3);
        localDrawable2.setBounds(0, 0, localDrawable2.getMinimumWidth(), localDrawable2.getMinimumHeight());
        this.activity.titleText.setCompoundDrawables(null, null, localDrawable2, null);
      }
      else
      {
        this.activity.titleBar.setVisibility(0);
        Drawable localDrawable1 = this.activity.getResources().getDrawable(R.drawable.stairs_jt_upicon3);
        localDrawable1.setBounds(0, 0, localDrawable1.getMinimumWidth(), localDrawable1.getMinimumHeight());
        this.activity.titleText.setCompoundDrawables(null, null, localDrawable1, null);
      }
    }
  }
}
