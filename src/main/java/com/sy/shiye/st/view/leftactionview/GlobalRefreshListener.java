/*
 * Pull-to-refresh listener that calls requestNews(true, false) on the owning
 * AShareIndexGlobalView.
 */
package com.sy.shiye.st.view.leftactionview;

import android.support.v4.widget.SwipeRefreshLayout;

final class GlobalRefreshListener
implements SwipeRefreshLayout.OnRefreshListener
{
  final AShareIndexGlobalView owner;

  GlobalRefreshListener(AShareIndexGlobalView owner)
  {
    this.owner = owner;
  }

  public final void onRefresh()
  {
    this.owner.requestNews(true, false);
  }
}
