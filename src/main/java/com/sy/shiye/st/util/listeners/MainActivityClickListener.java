/*
 * Saves the clicked stock item's seven fields into the STOCK_INFO group, then starts MainActivity
 * with no extras through ActivityNav.startActivity, passing true, before setting the transition
 * animations. MainActivityNoAnimClickListener does the same but passes false.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class MainActivityClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    /**
     * The map is kept by reference and read only when a click occurs.
     */
    private final HashMap stockInfo;

    MainActivityClickListener(BaseActivity activity, HashMap stockInfo) {
        this.activity = activity;
        this.stockInfo = stockInfo;
    }

    @Override
    public final void onClick(View view) {
        // Each value is cast to String, so an entry of another type throws and the activity is
        // never started.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) stockInfo.get("code"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) stockInfo.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) stockInfo.get("name"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) stockInfo.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) stockInfo.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) stockInfo.get("logoFlag"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) stockInfo.get("stockType"));

        // Unlike the FinanceSkip listeners, no SKIP_INDEX extra is passed here.
        ActivityNav.startActivity(
                activity,
                new Intent(activity, MainActivity.class),
                true
        );

        // This must follow the start request for the animation pair to apply.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
