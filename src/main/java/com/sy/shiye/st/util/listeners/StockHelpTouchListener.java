/*
 * Opens the help book screen with the item's helpUrl when the view is released. A release that
 * CommonUtils reports as a fast repeat click is ignored. Touch-down is consumed so the release
 * reaches this listener.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.StockHelpBookActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

final class StockHelpTouchListener implements View.OnTouchListener {

  private final BaseActivity activity;

  /**
   * Row data; only "helpUrl" is read, cast to String and sent as the "url" extra.
   */
  private final HashMap itemMap;

  StockHelpTouchListener(BaseActivity activity, HashMap itemMap) {
    this.activity = activity;
    this.itemMap = itemMap;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // A repeat tap inside the fast-click window returns false and opens nothing, so one quick
      // double tap does not start the screen twice.
      if (CommonUtils.isFastClick())
        return false;
      ActivityNav.startActivityWithExtras(activity, new Intent(activity,
          StockHelpBookActivity.class), new String[] {"url"}, new String[] {
          (String) itemMap.get("helpUrl")}, false);
      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_MOVE) {

    }
    if (event.getAction() == MotionEvent.ACTION_CANCEL) {

    }
    // MOVE and CANCEL fall through the empty checks and end here unconsumed.
    return false;
  }
}
