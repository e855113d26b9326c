package com.sy.shiye.st.activity.homepage.money;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class PolicyHideClickListener implements View.OnClickListener {
  final MoneyLCActivity activity;

  PolicyHideClickListener(MoneyLCActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Opens the policy page without a transition override, then hides the banner frame.
    ActivityNav.startActivity(activity, new Intent(activity,
        MoneyPolicyActivity.class), false);
    activity.frameLayout.setVisibility(View.GONE);
  }
}
