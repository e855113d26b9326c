/*
 * Stores the clicked stock item's seven fields under STOCK_INFO, then starts MainActivity with a
 * SKIP_INDEX extra of SKIP_CP_FINANCE and applies the same animation pair as the detail listeners.
 * Its onClick matches FinanceSkipClickListener and FinanceSkipTwoClickListener step for step.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class FinanceSkipAltClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    /**
     * The constructor does not copy this map; code, orgid, name, logoId, logoName, logoFlag and
     * stockType are looked up on every click.
     */
    private final HashMap stockInfo;

    FinanceSkipAltClickListener(BaseActivity activity, HashMap stockInfo) {
        this.activity = activity;
        this.stockInfo = stockInfo;
    }

    @Override
    public final void onClick(View view) {
        // Every value is cast to String, so a non-String entry throws ClassCastException here and
        // the screen switch never happens, while an absent key passes null.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) stockInfo.get("code"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) stockInfo.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) stockInfo.get("name"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) stockInfo.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) stockInfo.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) stockInfo.get("logoFlag"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) stockInfo.get("stockType"));

        ActivityNav.startActivityWithExtras(
                activity,
                new Intent(activity, MainActivity.class),
                new String[]{"SKIP_INDEX"},
                new String[]{"SKIP_CP_FINANCE"},
                true
        );

        // This must come right after the start request for the animation ids to take effect.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
