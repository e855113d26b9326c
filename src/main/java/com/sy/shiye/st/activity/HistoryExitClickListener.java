/*
 * Closes every screen on AppConfig.getActivityStack except MainTabActivity instances, then sets
 * the exit transition animations. The history screen is finished as well if it is in that list.
 */
package com.sy.shiye.st.activity;

import android.app.Activity;
import android.view.View;

import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.util.AppConfig;

import java.util.Iterator;
import java.util.List;

final class HistoryExitClickListener implements View.OnClickListener {
  final HistoryActivity activity;

  HistoryExitClickListener(HistoryActivity activity) {
    this.activity = activity;
  }

  // 点击退出时清空mainActivity之外的所有其他activity记录
  @Override
  public final void onClick(View v) {
    List<Activity> activityStack = AppConfig.getActivityStack();
    Iterator iterator = activityStack.iterator();
    while (iterator.hasNext()) {
      Activity stackActivity = (Activity) iterator.next();
      if (!(stackActivity instanceof MainTabActivity))
        stackActivity.finish();
    }
    // This runs after the finish calls, so this pair of animation resources is used for the
    // screens closing now.
    activity.overridePendingTransition(2130968580, 2130968586);
  }
}
