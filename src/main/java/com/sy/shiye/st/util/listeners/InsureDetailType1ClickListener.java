/*
 * Writes the clicked item's fields to the STOCK_INFO preference group and opens
 * InsureDetailActivity, passing a stockName extra built from four fields and a type extra of "1".
 * The Type2 to Type5 listeners differ from it only in that type value.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.InsureDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class InsureDetailType1ClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    /**
     * The map is read on each click, so it must hold String or null values under code, orgid,
     * name, logoId, logoName, logoFlag and stockType.
     */
    private final HashMap stockInfo;

    InsureDetailType1ClickListener(BaseActivity activity, HashMap stockInfo) {
        this.activity = activity;
        this.stockInfo = stockInfo;
    }

    @Override
    public final void onClick(View v) {
        // The writes run in a fixed order ahead of the launch, and a failed cast on any of them
        // stops the handler before the screen opens.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) stockInfo.get("code"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) stockInfo.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) stockInfo.get("name"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) stockInfo.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) stockInfo.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) stockInfo.get("logoFlag"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) stockInfo.get("stockType"));

        // For name "B", code "601318", orgid "Y2" and stockType "3", the stockName extra is
        // "B,601318,Y2,3". Nothing escapes a comma that appears inside a field value.
        ActivityNav.startActivityWithExtras(
                activity,
                new Intent(activity, InsureDetailActivity.class),
                new String[]{"stockName", "type"},
                new String[]{
                        (((String) stockInfo.get("name")) + "," + ((String) stockInfo.get("code")) + "," + ((String) stockInfo.get("orgid")) + "," + ((String) stockInfo.get("stockType"))),
                        "1"
                }
                ,
                false
        );

        // This follows the start request so the given animation resources replace the default
        // transition.
        activity.overridePendingTransition(2130968585, 2130968581);

    }
}
