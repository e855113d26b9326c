/*
 * On release, stores a stock's code, name, orgid, type and logoName into the STOCK_INFO
 * preferences and opens the screen picked by stockType, unless the listener was built with type
 * "2". Down is consumed so the release arrives.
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

final class StockRouteWithLogoTouchListener implements View.OnTouchListener {
    private final String type;
    private final BaseActivity activity;
    private final HashMap params;

    StockRouteWithLogoTouchListener(String type, BaseActivity activity, HashMap params) {
        this.type = type;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A fast repeat or a type of "2" ends the release with false, so nothing is stored and
            // no screen opens. A null type passes this check.
            if (CommonUtils.isFastClick() || "2".equals(type)) {
                return handled;
            }

            // The keys differ from the fund-based listeners: dataCode and dataName feed STOCK_CODE
            // and STOCK_NAME, and logoName is stored as STOCK_TRADE. Each value is cast to String.
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) params.get("dataCode"));
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) params.get("dataName"));
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) params.get("orgid"));
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) params.get("stockType"));
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) params.get("logoName"));

            // stockType "5" goes to MoneyCurrencyActivity and "6" to NonMoneyCurrencyActivity.
            // Anything else, null included, falls through to MainActivity.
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
