/*
 * Opens MoneyPolicyActivity from the money page on click, applying the transition pair straight
 * after the start call so the new page slides in from the right.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.ActivityNav;

final class PolicyClickListener implements View.OnClickListener {
  final MoneyLCActivity activity;

  PolicyClickListener(MoneyLCActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    ActivityNav.startActivity(activity, new Intent(activity,
        MoneyPolicyActivity.class), false);
    activity.overridePendingTransition(R.anim.set_normal_to_right, R.anim.set_right_to_normal);
  }
}
