/*
 * Saves the fields of one ranking entry to the STOCK_INFO preferences and then opens MainActivity.
 * The map keys read here (code, company, orgid, stockType, logoName) are among those that
 * TopTenDataProcessor and TopTenParseTask map from JSON.
 */
package com.sy.shiye.st.charview.stocktable;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockSaveClickListener
    implements android.view.View.OnClickListener
{

    StockSaveClickListener(FinanceTabView financetabview, HashMap hashmap)
    {
        panel = financetabview;
        stockInfo = hashmap;
    }

    public final void onClick(View view)
    {
        // All five values are written before the activity starts, so they are in place by the time
        // MainActivity is launched; a key missing from the map passes null.
        SharedPrefsWriter.putString(panel.activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String)stockInfo.get("code"));
        SharedPrefsWriter.putString(panel.activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String)stockInfo.get("company"));
        SharedPrefsWriter.putString(panel.activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String)stockInfo.get("orgid"));
        SharedPrefsWriter.putString(panel.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String)stockInfo.get("stockType"));
        SharedPrefsWriter.putString(panel.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String)stockInfo.get("logoName"));
        Intent intent = new Intent(panel.activity, MainActivity.class);
        ActivityNav.startActivity(panel.activity, intent, false);
    }

    final FinanceTabView panel;
    private final HashMap stockInfo;
}
