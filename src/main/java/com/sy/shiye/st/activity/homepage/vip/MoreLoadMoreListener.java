/*
 * Load-more callback that raises the activity's shared pageIndex by one before loadData(false,
 * false). A MoreListResultCallback without refresh then appends the result, because pageIndex is
 * above 1.
 */
package com.sy.shiye.st.activity.homepage.vip;

import com.sy.shiye.st.ui.ActionCallback;

final class MoreLoadMoreListener
  implements ActionCallback
{
  private final VipPolicyMoreActivity activity;
  
  MoreLoadMoreListener(VipPolicyMoreActivity vipPolicyMoreActivity)
  {
    this.activity = vipPolicyMoreActivity;
  }
  
  @Override
  public final void onComplete()
  {
    this.activity.pageIndex = (1 + this.activity.pageIndex);
    this.activity.loadData(false, false);
  }
  
}
