/*
 * Handles a click on an industry row. It saves the row's industry code, industry name and logo
 * flag into the "STOCK_INFO" preferences, then opens IMainActivity with SKIP_FLAG set to
 * "SKIP_TO_PROFESSION".
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class IndustryClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    private final HashMap data;

    IndustryClickListener(BaseActivity activity, HashMap data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The three values are read from the row map at click time and written before the activity
        // starts. A missing key is cast to a null String and passed on as is.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) data.get("STOCK_TRADE_CODE"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) data.get("STOCK_TRADE"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) data.get("TRADE_LOGO_FLAG"));
        Intent intent = new Intent(activity, IMainActivity.class);
        String[] keys = new String[]{"SKIP_FLAG"};
        String[] values = new String[]{"SKIP_TO_PROFESSION"};
        ActivityNav.startActivityWithExtras(activity, intent, keys, values, true);
    }

}
