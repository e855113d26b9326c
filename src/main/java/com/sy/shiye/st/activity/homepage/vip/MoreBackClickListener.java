/*
 * Click handler that finishes the owning activity and then overrides its pending transition with
 * the two given animation resources, so the exit uses them.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.view.View;

final class MoreBackClickListener implements View.OnClickListener {
  private final VipPolicyMoreActivity activity;
  
  MoreBackClickListener(VipPolicyMoreActivity vipPolicyMoreActivity)
  {
    this.activity = vipPolicyMoreActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
    this.activity.overridePendingTransition(2130968585, 2130968581);
  }
  
}
