/*
 * Opens a US stock in USMainActivity when its row in UsStockItemListAdapter is tapped. The press
 * is claimed, and on release, unless CommonUtils.isFastClick flags it, three row values are stored
 * under STOCK_INFO before the activity is started. The intent carries no extras.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class UsStockItemTouchListener implements View.OnTouchListener {
    /**
     * Row map whose stockCode, company and stockType values are cast to String on release.
     */
    private final HashMap data;
    final UsStockItemListAdapter adapter;

    UsStockItemTouchListener(final UsStockItemListAdapter adapter, final HashMap data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final boolean onTouch(View p_v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming the down event lets the matching ACTION_UP reach this listener.
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isFastClick()) {
                // A flagged fast repeat returns false with no writes and no navigation.
                return false;
            }
            // Keys differ from the A-share listeners: stockCode goes to STOCK_CODE, company to
            // STOCK_NAME and stockType to STOCK_TYPE. No STOCK_ORGID or STOCK_TRADE is written.
            SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) data.get("stockCode"));
            SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) data.get("company"));
            SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) data.get("stockType"));

            ActivityNav.startActivity(adapter.mContext, new Intent(adapter.mContext, USMainActivity.class), false);
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
