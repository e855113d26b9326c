/*
 * Touch listener that, for a non-zero mode, stores the chosen stock in the STOCK_INFO preferences
 * and opens MainActivity on release. The code, the name (read from "value1"), the org id, the
 * trade and the stock type are each read from params. They are written one by one before the
 * activity is started. A release that CommonUtils.isFastClick flags is ignored.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class MainStockTouchListener implements View.OnTouchListener {
    private final int mode;
    private final BaseActivity activity;
    private final HashMap params;

    MainStockTouchListener(final int mode, final BaseActivity activity, final HashMap params) {
        this.mode = mode;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Mode 0 disables the listener
        if (this.mode == 0) {
            return false;
        }
        // Returning true on press keeps the gesture coming to this listener until the release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // When isFastClick reports true, control falls through to the checks below and the
            // event is reported as not handled.
            if (!CommonUtils.isFastClick()) {
                SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                    "STOCK_CODE", (String) this.params.get("code"));
                SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                    "STOCK_NAME", (String) this.params.get("value1"));
                SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                    "STOCK_ORGID", (String) this.params.get("orgid"));
                SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                    "STOCK_TRADE", (String) this.params.get("trade"));
                SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                    "STOCK_TYPE", (String) this.params.get("stockType"));
                // All five preference writes are issued before MainActivity is launched.
                ActivityNav.startActivity(this.activity, new Intent(this.activity, MainActivity.class),
                    false);
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves are left unhandled, so they never start navigation.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
