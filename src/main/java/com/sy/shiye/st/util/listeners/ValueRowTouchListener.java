/*
 * When enabled by mode, a release saves the tapped row's stock identity into the STOCK_INFO shared
 * preferences and opens the money or non-money currency screen by stockType, in the same way as
 * ValueItemTouchListener. The intents carry no extras, so the target screen gets the selection
 * only through those entries. Touch-down is consumed so the release arrives here.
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

final class ValueRowTouchListener implements View.OnTouchListener {

  /**
   * A mode of 0 turns the listener off: every event returns false and nothing is stored.
   */
  private final int mode;

  private final HashMap itemMap;

  private final BaseActivity activity;

  ValueRowTouchListener(int mode, BaseActivity activity, HashMap itemMap) {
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
      // A fast repeat release returns false before any preference is written or screen opened.
      if (CommonUtils.isFastClick())
        return false;
      // The preferences are written first, so they change even when no screen matches the type.
      SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE",
          (String) itemMap.get("code"));
      // The stored name is the map's "value1" entry.
      SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME",
          (String) itemMap.get("value1"));
      SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID",
          (String) itemMap.get("orgid"));
      SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE",
          (String) itemMap.get("stockType"));
      // "5" leads to the money currency screen and "6" to the non-money one; other types, null
      // included, open nothing yet still return true.
      if ("5".equals(itemMap.get("stockType"))) {
        ActivityNav.startActivity(activity, new Intent(activity,
            MoneyCurrencyActivity.class), false);
      } else if ("6".equals(itemMap.get("stockType"))) {
        ActivityNav.startActivity(activity, new Intent(activity,
            NonMoneyCurrencyActivity.class), false);
      }
      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_CANCEL) {

    }
    return false;
  }
}
