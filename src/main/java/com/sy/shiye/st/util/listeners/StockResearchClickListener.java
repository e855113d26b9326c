/*
 * When clicked, writes seven fields of one stock from the held map into the STOCK_INFO preferences
 * through SharedPrefsWriter, then opens CommonDetailActivity with three string extras and a custom
 * transition. The map is read at click time, so later changes to it show up in the next click.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.CommonDetailActivity;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class StockResearchClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  /**
   * Values are cast to String when read; a non-String value throws ClassCastException.
   */
  private final HashMap stockInfo;

  StockResearchClickListener(BaseActivity activity, HashMap stockInfo)
  {
    this.activity = activity;
    this.stockInfo = stockInfo;
  }

  @Override
  public final void onClick(View view)
  {
    SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String)this.stockInfo.get("code"));
    SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String)this.stockInfo.get("orgid"));
    SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String)this.stockInfo.get("name"));
    // Three keys change name when stored: logoId becomes STOCK_TRADE_CODE, logoName becomes
    // STOCK_TRADE and logoFlag becomes TRADE_LOGO_FLAG.
    SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String)this.stockInfo.get("logoId"));
    SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String)this.stockInfo.get("logoName"));
    SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String)this.stockInfo.get("logoFlag"));
    SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String)this.stockInfo.get("stockType"));
    // stockName packs name, code, orgid and stockType with commas, e.g. "N,C,O,T"; an absent key
    // is written as null, and type is fixed at "5".
    ActivityNav.startActivityWithExtras(this.activity, new Intent(this.activity, CommonDetailActivity.class), new String[] { "SKIP_INDEX", "stockName", "type" }, new String[] { "SKIP_CP_FINANCE_NEXT", new StringBuilder().append((String)this.stockInfo.get("name")).append(",").append((String)this.stockInfo.get("code")).append(",").append((String)this.stockInfo.get("orgid")).append(",").append((String)this.stockInfo.get("stockType")).toString(), "5" }, false);

    // Kept after the navigation call because Android's overridePendingTransition only affects the
    // transition requested just before it.
    this.activity.overridePendingTransition(2130968585, 2130968581);
  }
}
