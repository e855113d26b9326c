/*
 * Runnable that refreshes the optional view's active sub-tab, passing the activity's current tab
 * to the handler for sub-tab 0, 2 or 3. For sub-tab 1 or any other value it does nothing, and
 * optionalView must already exist.
 */
package com.sy.shiye.st.activity.myview;

final class TabRefreshTask
  implements Runnable
{
  final MainTabActivity activity;

  TabRefreshTask(MainTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    switch (this.activity.optionalView.getCurrentTab())
    {
    case 0:
      this.activity.optionalView.onCompanyTabSelected(this.activity.currentTab);
      break;
    case 2:
      this.activity.optionalView.onIndustryTabSelected(this.activity.currentTab);
      break;
    case 3:
      this.activity.optionalView.onIdeaTabSelected(this.activity.currentTab);
      break;
    default:
      break;
    }
  }
}
