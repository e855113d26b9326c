/*
 * On click, copies seven stock-item fields into the STOCK_INFO preference group and starts
 * MainActivity with no extras, passing false to ActivityNav.startActivity. It then sets the same
 * animation pair as the other listeners; MainActivityClickListener is identical except that it
 * passes true.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class MainActivityNoAnimClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    /**
     * The map is not copied, so its contents at click time decide what gets stored.
     */
    private final HashMap stockInfo;

    MainActivityNoAnimClickListener(BaseActivity activity, HashMap stockInfo) {
        this.activity = activity;
        this.stockInfo = stockInfo;
    }

    @Override
    public final void onClick(View view) {
        // A missing key is stored as null, and a non-String value throws ClassCastException before
        // navigation.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) stockInfo.get("code"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) stockInfo.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) stockInfo.get("name"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) stockInfo.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) stockInfo.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) stockInfo.get("logoFlag"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) stockInfo.get("stockType"));

        // The false here is the only difference from MainActivityClickListener.
        ActivityNav.startActivity(
                activity,
                new Intent(activity, MainActivity.class),
                false
        );

        // Called right after the start request so these animation resources replace the default
        // transition.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
