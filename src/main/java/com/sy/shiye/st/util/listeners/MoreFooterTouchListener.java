/*
 * Opens the headline list when the footer is tapped. Touch-down is consumed so the release arrives
 * here, the release starts HeadlineActivity through ActivityNav, and other actions pass through
 * unconsumed.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.HeadlineActivity;
import com.sy.shiye.st.util.ActivityNav;

final class MoreFooterTouchListener implements View.OnTouchListener {

  private final BaseActivity activity;

  MoreFooterTouchListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {

      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      ActivityNav
          .startActivity(activity, new Intent(activity, HeadlineActivity.class), false);
      return true;
    }
    return false;
  }
}
