/*
 * Copies a tapped row's stock fields into the STOCK_INFO preferences and then starts MainActivity
 * with the single extra SKIP_INDEX = SKIP_CP_FINANCE, passing true as the last ActivityNav flag
 * where the other stock listeners pass false. Unlike the detail listeners it passes no stockName
 * or type, so the stock identity is not in the intent, only in the saved preferences.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockInfoFinanceClickListener implements View.OnClickListener {
  private final BaseActivity activity;
  /**
   * Row map; each of code, orgid, name, logoId, logoName, logoFlag and stockType is cast to
   * String, and a missing key passes null to putString.
   */
  private final HashMap data;

  StockInfoFinanceClickListener(BaseActivity activity, HashMap data) {
    this.activity = activity;
    this.data = data;
  }

  @Override
  public final void onClick(View v) {
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE",
        (String) data.get("code"));
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID",
        (String) data.get("orgid"));
    SharedPrefsWriter
        .putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) data.get("name"));
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE",
        (String) data.get("logoId"));
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE",
        (String) data.get("logoName"));
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG",
        (String) data.get("logoFlag"));
    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE",
        (String) data.get("stockType"));
    ActivityNav.startActivityWithExtras(activity, new Intent(activity, MainActivity.class), new String[] { "SKIP_INDEX" },
        new String[] { "SKIP_CP_FINANCE" }, true);
    activity.overridePendingTransition(R.anim.stock_in, R.anim.stock_out);
  }
}
