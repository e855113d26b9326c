/*
 * On release, saves a fund's code, name, orgid and stockType into the STOCK_INFO preferences, then
 * opens a screen chosen by that stockType. Down is consumed so the release arrives, and a fast
 * repeat release is ignored with false.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.money.MoneyCurrencyActivity;
import com.sy.shiye.st.activity.nonmoney.NonMoneyCurrencyActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockRouteTouchListener implements View.OnTouchListener {
    private final BaseActivity activity;
    private final HashMap params;

    StockRouteTouchListener(BaseActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isFastClick()) {
                // Because this returns before any write, a fast repeat leaves the stored
                // STOCK_INFO values unchanged.
                return handled;
            }
            // The fundCode and fundName entries are stored as STOCK_CODE and STOCK_NAME. Each
            // value is cast, so it must be a String or null. All four writes run before any screen
            // is started.
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) params.get("fundCode"));
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) params.get("fundName"));
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) params.get("orgid"));
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) params.get("stockType"));
            // "5" opens MoneyCurrencyActivity and "6" opens NonMoneyCurrencyActivity. Any other
            // value, including a missing one, opens MainActivity, because equals on the literal is
            // false for null.
            if ("5".equals(params.get("stockType"))) {
                ActivityNav.startActivity(activity, new Intent(activity, MoneyCurrencyActivity.class), false);
            } else if ("6".equals(params.get("stockType"))) {
                ActivityNav.startActivity(activity, new Intent(activity, NonMoneyCurrencyActivity.class), false);
            } else {
                ActivityNav.startActivity(activity, new Intent(activity, MainActivity.class), false);
            }
            handled = true;
        }
        return handled;
    }
}
