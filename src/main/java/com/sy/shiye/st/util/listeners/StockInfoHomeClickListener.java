/*
 * Saves the tapped row's stock identity into STOCK_INFO and opens MainActivity with no extras,
 * using the stock_in/stock_out slide. Since the intent carries no extras, the seven saved values
 * are the only stock data this tap hands on.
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

final class StockInfoHomeClickListener implements View.OnClickListener {
  private final BaseActivity activity;
  private final HashMap data;

  StockInfoHomeClickListener(BaseActivity activity, HashMap data) {
    this.activity = activity;
    this.data = data;
  }

  @Override
  public final void onClick(View v) {
    // All seven writes come before the start call, so STOCK_INFO already holds this row when the
    // start is requested.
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
    ActivityNav.startActivity(activity, new Intent(activity, MainActivity.class), false);
    // The transition override only takes effect right after the start call.
    activity.overridePendingTransition(R.anim.stock_in, R.anim.stock_out);
  }
}
