/*
 * Stores the clicked item's fields under STOCK_INFO, then starts InsureDetailActivity with the
 * comma-joined stockName extra and a type extra of "5". It finishes by setting the shared enter
 * and exit animations.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.InsureDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class InsureDetailType5ClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    /**
     * The map is looked up at click time, not copied, so its values must be String or null under
     * each of the seven keys read.
     */
    private final HashMap stockInfo;

    InsureDetailType5ClickListener(BaseActivity activity, HashMap stockInfo) {
        this.activity = activity;
        this.stockInfo = stockInfo;
    }

    @Override
    public final void onClick(View v) {
        // The same seven key pairs are written as in the other listeners; a missing key stores
        // null, and a non-String value aborts the click.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) stockInfo.get("code"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) stockInfo.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) stockInfo.get("name"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) stockInfo.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) stockInfo.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) stockInfo.get("logoFlag"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) stockInfo.get("stockType"));

        // BankDetailClickListener sends the same type "5", but to BankDetailActivity. The
        // stockName for name "E", code "601628", orgid "V5" and stockType "2" is "E,601628,V5,2".
        ActivityNav.startActivityWithExtras(
                activity,
                new Intent(activity, InsureDetailActivity.class),
                new String[]{"stockName", "type"},
                new String[]{
                        (((String) stockInfo.get("name")) + "," + ((String) stockInfo.get("code")) + "," + ((String) stockInfo.get("orgid")) + "," + ((String) stockInfo.get("stockType"))),
                        "5"
                }
                ,
                false
        );

        // Placed after the launch so the two given animation resources apply to it.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
