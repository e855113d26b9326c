/*
 * On click, copies the row's stock identity and industry fields into seven STOCK_INFO preference
 * keys, then opens MainActivity with SKIP_INDEX set to SKIP_CP_GENERAL. It makes the same
 * preference writes as the detail listeners but passes no stockName or type extras. Its navigation
 * call passes true as the last argument, where the other listeners pass false.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class MainTabListener implements View.OnClickListener {

    private final BaseActivity activity;
    private final HashMap map;

    MainTabListener(BaseActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        // Map keys and preference keys have different names: logoId goes to STOCK_TRADE_CODE,
        // logoName to STOCK_TRADE and logoFlag to TRADE_LOGO_FLAG.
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

        ActivityNav.startActivityWithExtras(activity, new Intent(activity, MainActivity.class),
                new String[]{"SKIP_INDEX"}, new String[]{"SKIP_CP_GENERAL"}, true);
        // This runs after the start request so the transition applies to the launch just made.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
