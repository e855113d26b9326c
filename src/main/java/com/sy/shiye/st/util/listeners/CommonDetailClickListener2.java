/*
 * Responds to a tap on a stock entry by copying seven fields from the row's map into STOCK_INFO
 * preferences through SharedPrefsWriter. It then opens CommonDetailActivity with a fixed
 * SKIP_INDEX, a comma-joined stock summary and type 1, and swaps in a custom transition.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.CommonDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class CommonDetailClickListener2 implements View.OnClickListener {

    private final BaseActivity activity;
    /**
     * Row data keyed by plain strings. Every value read here is cast to String, so a non-String
     * value under any of these keys throws ClassCastException on click.
     */
    private final HashMap map;

    CommonDetailClickListener2(BaseActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        // All seven writes run before the navigation call, so the values are already handed over
        // when the new screen starts.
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

        // The stockName extra joins name, code, orgid and stockType with commas. For example, name
        // A, code 000123, orgid g1 and stockType 1 give A,000123,g1,1, and a missing key appears
        // as the text null.
        ActivityNav.startActivityWithExtras(activity,
                new Intent(activity, CommonDetailActivity.class),
                new String[]{"SKIP_INDEX", "stockName", "type"},
                new String[]{
                        "SKIP_CP_FINANCE_NEXT",
                        (String) map.get("name") + "," + (String) map.get("code") + "," + (String) map.get("orgid") + "," + (String) map.get("stockType"),
                        "1"}, false);
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
