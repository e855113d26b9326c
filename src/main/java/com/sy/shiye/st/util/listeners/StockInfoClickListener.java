/*
 * On click, stores the fund's code, name, org id and type in the STOCK_INFO preferences, then
 * opens the screen that matches that type. The writes come first, so the values are in place
 * before navigation starts.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.money.MoneyCurrencyActivity;
import com.sy.shiye.st.activity.nonmoney.NonMoneyCurrencyActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockInfoClickListener implements View.OnClickListener {

    private final HashMap extras;
    private final BaseActivity activity;

    StockInfoClickListener(BaseActivity activity, HashMap extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public final void onClick(View v) {
        // The fund entries of the extras map fill the STOCK_ fields, and a missing entry is passed
        // on as null.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String)extras.get("fundId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String)extras.get("fundName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String)extras.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String)extras.get("stockType"));
        // 根据证券类型打开对应页面
        if ("5".equals(extras.get("stockType"))) {
            // Matching is exact string equality: "5" leads here and "6" to the non-money page. Any
            // other value, such as null, "05" or " 5", falls through to MainActivity.
            ActivityNav.startActivity(activity, new Intent(activity, MoneyCurrencyActivity.class), false);
        } else if ("6".equals(extras.get("stockType"))) {
            ActivityNav.startActivity(activity, new Intent(activity, NonMoneyCurrencyActivity.class), false);
        } else {
            ActivityNav.startActivity(activity, new Intent(activity, MainActivity.class), false);
        }
    }
}
