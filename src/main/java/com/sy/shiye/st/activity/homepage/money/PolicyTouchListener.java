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
  public final boolean onTouch(View view, MotionEvent event) {
    boolean result = false;
    // Down highlights touchView blue, up restores the colour and opens the policy list, and cancel
    // only restores the colour. Returning true on down is what lets the later up event arrive.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      result = true;
      activity.touchView.setTextColor(activity.getResources()
          .getColor(R.color.blue_color));
    } else {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        result = true;
        activity.touchView.setTextColor(activity.getResources()
            .getColor(R.color.title_bg_bg));
        ActivityNav.startActivity(activity, new Intent(activity, MoneyHostPolicyMoreActivity.class), false);
        activity.overridePendingTransition(R.anim.set_normal_to_right, R.anim.set_right_to_normal);
      } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
        activity.touchView.setTextColor(activity.getResources()
            .getColor(R.color.title_bg_bg));
      }
    }
    return result;
  }
}
