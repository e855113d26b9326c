/*
 * Sends a click on the main screen either to the special list screen or to the secondary sliding
 * menu. On tab 3 with the SNS view at index 1, it starts SpecialListActivity for a result with
 * request code 200. In every other case it toggles the secondary menu between shown and hidden.
 */
package com.sy.shiye.st.activity.myview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.leftmenufunction.SpecialListActivity;

final class SecondaryMenuClickListener
  implements View.OnClickListener
{
  final MainTabActivity activity;

  SecondaryMenuClickListener(MainTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (this.activity.currentTab)
    {
    case 3:
      if (this.activity.snsMainView.getCurrentIndex() == 1)
      {
        this.activity.startActivityForResult(new Intent(this.activity, SpecialListActivity.class), 200);
        break;
      }
      // On tab 3 at any other SNS index, the click falls through to the same toggle as the default
      // case.
      if (this.activity.slidingMenu.isSecondaryMenuShowing())
      {
        this.activity.slidingMenu.showContent();
        break;
      }
      this.activity.slidingMenu.showSecondaryMenu();
      break;
    default:
      if (this.activity.slidingMenu.isSecondaryMenuShowing())
      {
        this.activity.slidingMenu.showContent();
        break;
      }
      this.activity.slidingMenu.showSecondaryMenu();
      break;
    }
  }
}
