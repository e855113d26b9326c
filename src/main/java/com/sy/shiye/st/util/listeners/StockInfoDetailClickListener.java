/*
 * On tap, saves the row's stock fields into STOCK_INFO via SharedPrefsWriter and opens
 * CommonDetailActivity with three extras: SKIP_INDEX set to SKIP_CP_FINANCE_NEXT, stockName set to
 * the comma-joined stock identity, and type set to "7". The writes finish before the start call,
 * and the slide animation is set just after it.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.CommonDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockInfoDetailClickListener implements View.OnClickListener {
  private final BaseActivity activity;
  private final HashMap data;

  StockInfoDetailClickListener(BaseActivity activity, HashMap data) {
    this.activity = activity;
    this.data = data;
  }

  @Override
  public final void onClick(View v) {
    // Seven keys are written from row keys: STOCK_CODE from code, STOCK_ORGID from orgid,
    // STOCK_NAME from name, STOCK_TRADE_CODE from logoId, STOCK_TRADE from logoName,
    // TRADE_LOGO_FLAG from logoFlag, and STOCK_TYPE from stockType.
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
        "STOCK_CODE", (String) data.get("code"));
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
        "STOCK_ORGID", (String) data.get("orgid"));
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
        "STOCK_NAME", (String) data.get("name"));
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
        "STOCK_TRADE_CODE", (String) data.get("logoId"));
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
        "STOCK_TRADE", (String) data.get("logoName"));
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
        "TRADE_LOGO_FLAG", (String) data.get("logoFlag"));
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
        "STOCK_TYPE", (String) data.get("stockType"));
    // The key and value arrays pair by index; e.g. name Acme, code 000001, orgid x1 and stockType
    // 0 give the stockName "Acme,000001,x1,0".
    ActivityNav.startActivityWithExtras(activity, new Intent(activity, CommonDetailActivity.class), new String[] {
        "SKIP_INDEX", "stockName", "type" }, new String[] { "SKIP_CP_FINANCE_NEXT",
        new StringBuilder(String.valueOf((String) data.get("name"))).append(",").append((String) data.get("code"))
            .append(",").append((String) data.get("orgid")).append(",")
            .append((String) data.get("stockType")).toString(), "7" }, false);
    activity.overridePendingTransition(R.anim.stock_in, R.anim.stock_out);
  }
}
