/*
 * On click, copies seven stock fields from the row map into STOCK_INFO preferences, then opens
 * SecurityDetailActivity with a comma-joined stockName summary and type 2, followed by the custom
 * transition. Listeners 3, 4 and 5 in this package follow the same path with types 3, 4 and 5.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.SecurityDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class SecurityDetail2Listener implements View.OnClickListener {

    private final BaseActivity activity;
    /**
     * Every value read from this map is cast to String. A missing key reaches putString as null
     * and appears as the text null in the joined stockName.
     */
    private final HashMap map;

    SecurityDetail2Listener(BaseActivity activity, HashMap map) {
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
        SharedPrefsWriter.putString(activity, "STOCK_INFO", "TRADE_LOGO_FLAG",
                (String) map.get("logoFlag"));
        SharedPrefsWriter.putString(activity, "STOCK_INFO", "STOCK_TYPE",
                (String) map.get("stockType"));

        // For name A, code 000123, orgid g1 and stockType 2, stockName becomes A,000123,g1,2. The
        // key and value arrays are listed in matching order.
        ActivityNav.startActivityWithExtras(activity,
                new Intent(activity, SecurityDetailActivity.class),
                new String[]{"stockName", "type"},
                new String[]{
                        (String) map.get("name") + "," + (String) map.get("code") + "," + (String) map.get("orgid") + "," + (String) map.get("stockType"),
                        "2"}, false);
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
