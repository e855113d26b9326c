/*
 * Saves the stock item's seven fields into STOCK_INFO, then starts InsureDetailActivity with a
 * comma-joined stockName extra and a type of "2", followed by the shared transition animations.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.InsureDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class InsureDetailType2ClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    /**
     * The map is stored with raw types, so no compile-time check ensures its values are Strings;
     * the casts in onClick enforce that at runtime instead.
     */
    private final HashMap stockInfo;

    InsureDetailType2ClickListener(BaseActivity activity, HashMap stockInfo) {
        this.activity = activity;
        this.stockInfo = stockInfo;
    }

    @Override
    public final void onClick(View v) {
        // A null map lookup is passed on to putString as null, not replaced by an empty string.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) stockInfo.get("code"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) stockInfo.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) stockInfo.get("name"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) stockInfo.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) stockInfo.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) stockInfo.get("logoFlag"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) stockInfo.get("stockType"));

        // The order inside the extra is name, code, orgid, stockType, as in "C,000001,Z3,2"; a
        // missing orgid yields "C,000001,null,2".
        ActivityNav.startActivityWithExtras(
                activity,
                new Intent(activity, InsureDetailActivity.class),
                new String[]{"stockName", "type"},
                new String[]{
                        (((String) stockInfo.get("name")) + "," + ((String) stockInfo.get("code")) + "," + ((String) stockInfo.get("orgid")) + "," + ((String) stockInfo.get("stockType"))),
                        "2"
                }
                ,
                false
        );

        // This follows the start request so the given enter and exit animation resources are used.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
