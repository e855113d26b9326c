/*
 * Opens the main screen for a tapped ranking row. The row's code, company, orgid, logoName and
 * stockType values are saved in the STOCK_INFO preferences as STOCK_CODE, STOCK_NAME, STOCK_ORGID,
 * STOCK_TRADE and STOCK_TYPE. MainActivity is then started through ActivityNav.
 */
package com.sy.shiye.st.charview.stocktable;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class RowClickListener
    implements android.view.View.OnClickListener
{
    final StockRankPanel panel;
    private final HashMap rowData;

    RowClickListener(StockRankPanel tsp, HashMap hashmap)
    {
        panel = tsp;
        rowData = hashmap;
    }

    public final void onClick(View view)
    {
        // All five values are written before the activity is launched, so they are already stored
        // when MainActivity starts.
        SharedPrefsWriter.putString(panel.activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String)rowData.get("code"));
        SharedPrefsWriter.putString(panel.activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String)rowData.get("company"));
        SharedPrefsWriter.putString(panel.activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String)rowData.get("orgid"));
        SharedPrefsWriter.putString(panel.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String)rowData.get("logoName"));
        SharedPrefsWriter.putString(panel.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String)rowData.get("stockType"));
        ActivityNav.startActivity(panel.activity, new Intent(panel.activity, MainActivity.class), false);
    }
}
