/*
 * Copies seven fields of one clicked stock item into the STOCK_INFO preference group, then opens
 * BankDetailActivity with the item packed into a comma-joined stockName extra and a type extra of
 * "5". It then swaps in a fixed pair of transition animations.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.BankDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class BankDetailClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    /**
     * The map is held by reference and read only at click time, so later edits to it show up on
     * the next click.
     */
    private final HashMap stockInfo;

    BankDetailClickListener(BaseActivity activity, HashMap stockInfo) {
        this.activity = activity;
        this.stockInfo = stockInfo;
    }

    @Override
    public final void onClick(View v) {
        // Each value is cast to String, so a value of another type throws ClassCastException and
        // stops the handler before any screen opens.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) stockInfo.get("code"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) stockInfo.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) stockInfo.get("name"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) stockInfo.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) stockInfo.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) stockInfo.get("logoFlag"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) stockInfo.get("stockType"));

        // The stockName extra joins name, code, orgid and stockType with commas: name "A", code
        // "600000", orgid "X1" and stockType "1" give "A,600000,X1,1", and a missing key becomes
        // the text "null".
        ActivityNav.startActivityWithExtras(
                activity,
                new Intent(activity, BankDetailActivity.class),
                new String[]{"stockName", "type"},
                new String[]{
                        (((String) stockInfo.get("name")) + "," + ((String) stockInfo.get("code")) + "," + ((String) stockInfo.get("orgid")) + "," + ((String) stockInfo.get("stockType"))),
                        "5"
                }
                ,
                false
        );

        // Called right after the start request so the two animation resources replace the default
        // transition.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
