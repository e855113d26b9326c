/*
 * Saves the clicked item's seven fields into STOCK_INFO and opens SecurityDetailActivity with a
 * comma-joined stockName extra and a type extra of "1". It then sets the transition animations
 * shared by these listeners.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.SecurityDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class SecurityDetailClickListener2 implements View.OnClickListener {

    private final BaseActivity activity;
    /**
     * The map is read at click time, not copied, so it must hold String or null values under code,
     * orgid, name, logoId, logoName, logoFlag and stockType.
     */
    private final HashMap stockInfo;

    SecurityDetailClickListener2(BaseActivity activity, HashMap stockInfo) {
        this.activity = activity;
        this.stockInfo = stockInfo;
    }

    @Override
    public final void onClick(View v) {
        // The writes run before the launch, and a value that fails its String cast stops the
        // handler before SecurityDetailActivity is started.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) stockInfo.get("code"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) stockInfo.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) stockInfo.get("name"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) stockInfo.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) stockInfo.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) stockInfo.get("logoFlag"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) stockInfo.get("stockType"));

        // With name "F", code "600030", orgid "U6" and stockType "1", the extra is
        // "F,600030,U6,1". InsureDetailType1ClickListener sends the same pair to
        // InsureDetailActivity.
        ActivityNav.startActivityWithExtras(
                activity,
                new Intent(activity, SecurityDetailActivity.class),
                new String[]{"stockName", "type"},
                new String[]{
                        (((String) stockInfo.get("name")) + "," + ((String) stockInfo.get("code")) + "," + ((String) stockInfo.get("orgid")) + "," + ((String) stockInfo.get("stockType"))),
                        "1"
                }
                ,
                false
        );

        // This follows the start request so the two animation resource ids apply to this
        // transition.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
