/*
 * Makes a row of an AshareIndexListAdapter2 list open a stock when tapped. The listener claims the
 * press and acts on the release: it writes five row values into the STOCK_INFO store, then starts
 * MainActivity through ActivityNav. The intent carries no extras, so the chosen stock reaches the
 * next screen only through those stored values.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class AshareIndexList2ItemTouchListener implements View.OnTouchListener {
    /**
     * Row values looked up by key. Each value read is cast to String, so a non-String value under
     * a read key throws ClassCastException on release.
     */
    private final HashMap data;
    final AshareIndexListAdapter2 adapter;

    AshareIndexList2ItemTouchListener(final AshareIndexListAdapter2 adapter, final HashMap data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final boolean onTouch(View p_v, MotionEvent motionEvent) {
        // Returning true for ACTION_DOWN keeps this gesture's later events, including ACTION_UP,
        // coming to this listener. Returning false here would mean the release branch never runs.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // When CommonUtils.isFastClick reports true, the release is dropped: nothing is stored
            // and no activity starts.
            if (CommonUtils.isFastClick()) {
                return false;
            }
            // The writes use the application context and all happen before the start call below.
            // Row key to stored key: code to STOCK_CODE, name to STOCK_NAME, orgid to STOCK_ORGID,
            // logoName to STOCK_TRADE, stockType to STOCK_TYPE.
            SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) data.get("code"));
            SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) data.get("name"));
            SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) data.get("orgid"));
            SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) data.get("logoName"));
            SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) data.get("stockType"));

            ActivityNav.startActivity(adapter.mContext, new Intent(adapter.mContext, MainActivity.class), false);
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
