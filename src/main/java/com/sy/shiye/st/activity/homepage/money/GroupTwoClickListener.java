/*
 * Opens the group box page for the rate group at index 2, passing its name, its id and groupFlag
 * "3". Nothing happens until the data callback has filled fundStatus.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

final class GroupTwoClickListener implements View.OnClickListener {
  final MoneyLCActivity activity;

  GroupTwoClickListener(MoneyLCActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // fundStatus and bannerTitle are set only after MoneyDataCallback has drawn all three rate
    // groups.
    if (!CommonUtils.isEmpty(this.activity.fundStatus)) {
      ActivityNav.startActivityWithExtras(activity, new Intent(activity, MoneyBoxActivity.class),
          new String[] { "groupName", "groupId", "groupFlag" },
          new String[] { activity.bannerTitle, activity.fundStatus, "3" }, false);
      activity.overridePendingTransition(R.anim.set_normal_to_right, R.anim.set_right_to_normal);
    }
  }
}
