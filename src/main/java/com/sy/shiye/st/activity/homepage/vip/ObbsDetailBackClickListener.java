/*
 * Click handler that finishes the detail activity and then overrides its pending transition with
 * the two given animation resources, so the exit uses them.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.view.View;

final class ObbsDetailBackClickListener implements View.OnClickListener {
  private final VipPolicyObbsDetailActivity activity;
  
  ObbsDetailBackClickListener(VipPolicyObbsDetailActivity vipPolicyObbsDetailActivity)
  {
    this.activity = vipPolicyObbsDetailActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
    this.activity.overridePendingTransition(2130968585, 2130968581);
  }
  
}
