/*
 * Clicking a fund row saves the fund's name, code, organisation id and security type into the
 * STOCK_INFO shared preferences. It then opens the money or non-money currency screen depending on
 * sec_type. Fast repeat clicks are dropped before anything is written. The intents carry no
 * extras, so the preferences are the only hand-off.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.money.MoneyCurrencyActivity;
import com.sy.shiye.st.activity.nonmoney.NonMoneyCurrencyActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class YieldRowClickListener implements View.OnClickListener {

  private final BaseActivity activity;

  private final HashMap itemMap;

  YieldRowClickListener(BaseActivity activity, HashMap itemMap) {
    this.activity = activity;
    this.itemMap = itemMap;
  }

  @Override
  public void onClick(View v) {
    // A repeat click inside the fast-click window returns early, so nothing is stored or opened.
    if (CommonUtils.isFastClick())
      return;
    // The fund_* keys are stored under the same STOCK_* names that stock rows use: fund_name
    // becomes STOCK_NAME, fund_id STOCK_CODE, fund_org_id STOCK_ORGID and sec_type STOCK_TYPE.
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME",
        (String) itemMap.get("fund_name"));
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE",
        (String) itemMap.get("fund_id"));
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID",
        (String) itemMap.get("fund_org_id"));
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE",
        (String) itemMap.get("sec_type"));
    // sec_type "5" opens the money screen and "6" the non-money one; any other value leaves the
    // preferences written but opens nothing.
    if ("5".equals(itemMap.get("sec_type"))) {
      ActivityNav.startActivity(activity, new Intent(activity,
          MoneyCurrencyActivity.class), false);
    } else if ("6".equals(itemMap.get("sec_type"))) {
      ActivityNav.startActivity(activity, new Intent(activity,
          NonMoneyCurrencyActivity.class), false);
    }
  }
}
