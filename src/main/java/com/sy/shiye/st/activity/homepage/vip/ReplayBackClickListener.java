/*
 * Click handler that reports changes to the caller before finishing. Result code 214 carries
 * readCount and goodFlag "1" when readChanged is set, and rpCount when replyChanged is set. With
 * neither flag set, an empty intent is returned; the activity then closes with a custom
 * transition.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.content.Intent;
import android.view.View;

final class ReplayBackClickListener
  implements View.OnClickListener
{
  private final VipPolicyReplayActivity activity;
  
  ReplayBackClickListener(VipPolicyReplayActivity vipPolicyReplayActivity)
  {
    this.activity = vipPolicyReplayActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    if (activity.readChanged)
    {
      intent.putExtra("readCount", activity.goodCount);
      intent.putExtra("goodFlag", "1");
    }
    if (activity.replyChanged) {
      intent.putExtra("rpCount", activity.replyCount);
    }
    activity.setResult(214, intent);
    activity.finish();
    activity.overridePendingTransition(2130968585, 2130968581);
  }
  
}
