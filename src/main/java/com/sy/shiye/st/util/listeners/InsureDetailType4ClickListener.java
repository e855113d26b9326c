/*
 * Saves seven stock-item fields to the STOCK_INFO preferences and opens InsureDetailActivity with
 * a type extra of "4". It passes a stockName extra of name, code, orgid and stockType joined by
 * commas, then applies the transition pair used across these listeners.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.InsureDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class InsureDetailType4ClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    /**
     * Values from this raw HashMap come back as Object and are cast to String at each use, giving
     * eleven lookups per click in all.
     */
    private final HashMap stockInfo;

    InsureDetailType4ClickListener(BaseActivity activity, HashMap stockInfo) {
        this.activity = activity;
        this.stockInfo = stockInfo;
    }

    @Override
    public final void onClick(View v) {
        // Seven writes precede the launch, and a ClassCastException on any of them leaves the
        // current screen in place.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) stockInfo.get("code"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) stockInfo.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) stockInfo.get("name"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) stockInfo.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) stockInfo.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) stockInfo.get("logoFlag"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) stockInfo.get("stockType"));

        // The last argument is false here, unlike the FinanceSkip listeners, which pass true; for
        // example, "D,600036,W4,1" is sent with type "4".
        ActivityNav.startActivityWithExtras(
                activity,
                new Intent(activity, InsureDetailActivity.class),
                new String[]{"stockName", "type"},
                new String[]{
                        (((String) stockInfo.get("name")) + "," + ((String) stockInfo.get("code")) + "," + ((String) stockInfo.get("orgid")) + "," + ((String) stockInfo.get("stockType"))),
                        "4"
                }
                ,
                false
        );

        // This runs right after the start request so these animation resources replace the default
        // transition.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
