/*
 * On click, records the row's code, orgid, name, industry logo fields and stockType under
 * STOCK_INFO preference keys. It then opens SecurityDetailActivity with a stockName summary and
 * type 3 and applies the fixed transition pair.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.SecurityDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class SecurityDetail3Listener implements View.OnClickListener {

    private final BaseActivity activity;
    /**
     * Row data read by string key. Each value is cast to String, so a non-String entry throws
     * ClassCastException, and a missing key yields null.
     */
    private final HashMap map;

    SecurityDetail3Listener(BaseActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE",
                (String) map.get("code"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID",
                (String) map.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME",
                (String) map.get("name"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE",
                (String) map.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE",
                (String) map.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG",
                (String) map.get("logoFlag"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE",
                (String) map.get("stockType"));

        // The stockName value joins four map fields with commas. For example, name B, code 000456,
        // orgid h2 and stockType 1 give B,000456,h2,1, and an absent key shows as null in the
        // text.
        ActivityNav.startActivityWithExtras(activity,
                new Intent(activity, SecurityDetailActivity.class),
                new String[]{"stockName", "type"},
                new String[]{
                        (String) map.get("name") + "," + (String) map.get("code") + "," + (String) map.get("orgid") + "," + (String) map.get("stockType"),
                        "3"}, false);
        // This comes after the start request so the animation pair applies to this launch.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
