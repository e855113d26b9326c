/*
 * Pull-to-refresh callback that resets pageIndex to 1 and clears cookie before loadData(true,
 * false), so the reload starts from the first page. PolicyListDataParser stores a fresh cookie
 * from the response.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.support.v4.widget.SwipeRefreshLayout;

final class MoreRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  private final VipPolicyMoreActivity activity;
  
  MoreRefreshListener(VipPolicyMoreActivity vipPolicyMoreActivity)
  {
    this.activity = vipPolicyMoreActivity;
  }
  
  @Override
  public final void onRefresh()
  {
    this.activity.pageIndex = 1;
    this.activity.cookie = "";
    this.activity.loadData(true, false);
  }
  
}
