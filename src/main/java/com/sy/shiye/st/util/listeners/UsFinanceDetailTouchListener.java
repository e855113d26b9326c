/*
 * Opens USFinanceDetailActivity with a stock name and type when a touch is released on the
 * attached view, ignoring releases flagged by CommonUtils.isFastClick(). The press is consumed so
 * the release is delivered here.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.us.USFinanceDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

final class UsFinanceDetailTouchListener implements View.OnTouchListener {
    private final BaseActivity activity;
    private final String key;
    private final HashMap info;

    UsFinanceDetailTouchListener(BaseActivity activity, String key, HashMap info) {
        this.activity = activity;
        this.key = key;
        this.info = info;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isFastClick()) {
                return false;
            } else {
                // The stock name is the second "@"-separated part of key, e.g. "abc@xyz" gives
                // "xyz", so a key without "@" throws ArrayIndexOutOfBoundsException; "type" comes
                // from the info map.
                ActivityNav.startActivityWithExtras(activity, new Intent(activity, USFinanceDetailActivity.class), new String[]{"stockName", "type"}, new String[]{key.split("@")[1], (String) info.get("type")}, false);
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
