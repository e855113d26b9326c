/*
 * Handles a tap on a stock item by saving its details under STOCK_INFO and launching
 * InsureDetailActivity with type "3" and the four-part stockName extra. It then sets the
 * transition animations.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.InsureDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class InsureDetailType3ClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    /**
     * Neither field changes after construction, so every click on the same view resends the same
     * map, including any later changes to its contents.
     */
    private final HashMap stockInfo;

    InsureDetailType3ClickListener(BaseActivity activity, HashMap stockInfo) {
        this.activity = activity;
        this.stockInfo = stockInfo;
    }

    @Override
    public final void onClick(View v) {
        // There are seven separate writes, one per map key; if the map lacks stockType, STOCK_TYPE
        // receives null and the extra ends in ",null".
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) stockInfo.get("code"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) stockInfo.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) stockInfo.get("name"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) stockInfo.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) stockInfo.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) stockInfo.get("logoFlag"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) stockInfo.get("stockType"));

        // The type value "3" is what separates this listener from the other InsureDetail
        // listeners, which build the same stockName string.
        ActivityNav.startActivityWithExtras(
                activity,
                new Intent(activity, InsureDetailActivity.class),
                new String[]{"stockName", "type"},
                new String[]{
                        (((String) stockInfo.get("name")) + "," + ((String) stockInfo.get("code")) + "," + ((String) stockInfo.get("orgid")) + "," + ((String) stockInfo.get("stockType"))),
                        "3"
                }
                ,
                false
        );

        // Two raw animation resource ids are applied to the launch just made.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
