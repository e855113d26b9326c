/*
 * Handles a click on a company row. It saves the row's code, name, org id, industry and type into
 * the "STOCK_INFO" preferences, then opens either USMainActivity or MainActivity.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final HashMap data;

    StockClickListener(BaseActivity activity, HashMap data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // All five values are written before navigation, and keys missing from the map are passed
        // on as null Strings.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) data.get("STOCK_CODE"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) data.get("STOCK_NAME"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) data.get("STOCK_ORGID"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) data.get("STOCK_TRADE"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) data.get("STOCK_TYPE"));
        // Only the exact string "10" selects USMainActivity; null or any other type opens
        // MainActivity.
        if ("10".equals(data.get("STOCK_TYPE"))) { // 判断是否美股
            ActivityNav.startActivity(activity, new Intent(activity, USMainActivity.class), true);
        } else {
            ActivityNav.startActivity(activity, new Intent(activity, MainActivity.class), true);
        }
    }
}
