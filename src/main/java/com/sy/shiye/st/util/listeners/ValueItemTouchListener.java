/*
 * When enabled by mode, a release saves the tapped item's stock identity into the STOCK_INFO
 * shared preferences, then opens the money or non-money currency screen depending on stockType.
 * The intents carry no extras; the selection passes only through those preference entries.
 * Touch-down is consumed so the release comes here, and a fast repeat release is ignored.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.money.MoneyCurrencyActivity;
import com.sy.shiye.st.activity.nonmoney.NonMoneyCurrencyActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class ValueItemTouchListener implements View.OnTouchListener {

  /**
   * A mode of 0 switches the listener off: every event returns false, so the view's own touch
   * handling applies.
   */
  private final int mode;

  private final HashMap itemMap;

  private final BaseActivity activity;

  ValueItemTouchListener(int mode, BaseActivity activity, HashMap itemMap) {
    this.mode = mode;
    this.activity = activity;
    this.itemMap = itemMap;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (mode == 0) {
      return false;
    }
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // A repeat release inside the fast-click window returns false before anything is written or
      // opened.
      if (CommonUtils.isFastClick())
        return false;
      // All four preference entries are written before any navigation, so they are saved even when
      // the type matches no screen.
      SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE",
          (String) itemMap.get("code"));
      // The display name comes from the map's "value1" entry, not from a name key.
      SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME",
          (String) itemMap.get("value1"));
      SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID",
          (String) itemMap.get("orgid"));
      SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE",
          (String) itemMap.get("stockType"));
      // stockType "5" opens the money currency screen and "6" the non-money one; any other value
      // still writes the preferences and consumes the tap but opens nothing.
      if ("5".equals(itemMap.get("stockType"))) {
        ActivityNav.startActivity(activity, new Intent(activity, MoneyCurrencyActivity.class), false);
      } else if ("6".equals(itemMap.get("stockType"))) {
        ActivityNav.startActivity(activity,	new Intent(activity, NonMoneyCurrencyActivity.class), false);
      }
      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_CANCEL) {

    }
    return false;
  }
}
