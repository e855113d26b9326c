/*
 * On click, stores the row's logoId, logoName and logoFlag under STOCK_INFO keys, then opens
 * IMainActivity with only SKIP_FLAG set to SKIP_TO_PROFESSION. It sends no SKIP_INDEX extra and
 * applies the same transition pair as the other listeners.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class IndustryProfessionListener implements View.OnClickListener {

    private final BaseActivity activity;
    private final HashMap map;

    IndustryProfessionListener(BaseActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        // Values come from the raw map and are cast to String. These three writes are issued
        // before the navigation call.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE",
                (String) map.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE",
                (String) map.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG",
                (String) map.get("logoFlag"));
        ActivityNav.startActivityWithExtras(activity, new Intent(activity, com.sy.shiye.st.activity.industry.IMainActivity.class),
                new String[]{"SKIP_FLAG"}, new String[]{"SKIP_TO_PROFESSION"}, false);
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
