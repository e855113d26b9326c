/*
 * Opens MainActivity for a selected stock when a touch is released on the attached view.
 * toStockDetail first writes the stock's code, orgid, name and type from the info map into the
 * STOCK_INFO preferences, then starts the activity with a zoom transition. The press is consumed
 * so the release is delivered here.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockSelectTouchListener2 implements View.OnTouchListener {
    private final BaseActivity activity;
    private final HashMap info;

    StockSelectTouchListener2(BaseActivity activity, HashMap info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Unlike most touch listeners here, this release is not filtered through
            // CommonUtils.isFastClick(), so each release starts the activity.
            toStockDetail();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }

    private void toStockDetail() {
        // The preference writes come before the start call, so the values are stored by the time
        // navigation is requested.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String)info.get("st_code"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String)info.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String)info.get("stock_name"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String)info.get("stock_type"));
        ActivityNav.startActivity(activity, new Intent(activity, MainActivity.class), false);
        activity.overridePendingTransition(R.anim.klint_zoom_enter, R.anim.klint_out);
    }
}
