package com.sy.shiye.st.activity.homepage.money;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.ActivityNav;

final class PolicyTouchListener implements View.OnTouchListener {
  final MoneyLCActivity activity;

  PolicyTouchListener(MoneyLCActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    boolean result = false;
    // Actions 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL. Down highlights touchView
    // blue, up restores the colour and opens the policy list, and cancel only restores the colour.
    // Returning true on down is what lets the later up event arrive.
    if (paramMotionEvent.getAction() == 0) {
      result = true;
      activity.touchView.setTextColor(activity.getResources()
          .getColor(R.color.blue_color));
    } else {
      if (paramMotionEvent.getAction() == 1) {
        result = true;
        activity.touchView.setTextColor(activity.getResources()
            .getColor(R.color.title_bg_bg));
        ActivityNav.startActivity(activity, new Intent(activity, MoneyHostPolicyMoreActivity.class), false);
        activity.overridePendingTransition(R.anim.set_normal_to_right, R.anim.set_right_to_normal);
      } else if (paramMotionEvent.getAction() == 3) {
        activity.touchView.setTextColor(activity.getResources()
            .getColor(R.color.title_bg_bg));
      }
    }
    return result;
  }
}
