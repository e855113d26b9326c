/*
 * Toggles the main activity's sliding menu: a click while the menu is open shows the content
 * again, otherwise it opens the menu.
 */
package com.sy.shiye.st.activity.myview;

import android.view.View;

final class MenuToggleListener
  implements View.OnClickListener
{
  final MainTabActivity activity;

  MenuToggleListener(MainTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.activity.slidingMenu.isMenuShowing())
      this.activity.slidingMenu.showContent();
    else
      this.activity.slidingMenu.showMenu();
  }
}
