/*
 * Persists one stock item's identifying fields to the STOCK_INFO preferences when clicked. It then
 * asks ActivityNav to open MainActivity carrying SKIP_INDEX set to SKIP_CP_FINANCE, with true as
 * the final argument.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class FinanceSkipClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    /**
     * The listener keeps this map rather than a snapshot, so the stored values reflect its
     * contents at the moment of the click.
     */
    private final HashMap stockInfo;

    FinanceSkipClickListener(BaseActivity activity, HashMap stockInfo) {
        this.activity = activity;
        this.stockInfo = stockInfo;
    }

    @Override
    public final void onClick(View view) {
        // All seven writes are issued before navigation starts. A value that is not a String fails
        // its cast and aborts the handler midway, after the earlier writes have already been
        // issued.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) stockInfo.get("code"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) stockInfo.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) stockInfo.get("name"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) stockInfo.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) stockInfo.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) stockInfo.get("logoFlag"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) stockInfo.get("stockType"));

        ActivityNav.startActivityWithExtras(
                activity,
                new Intent(activity, MainActivity.class),
                new String[]{"SKIP_INDEX"},
                new String[]{"SKIP_CP_FINANCE"},
                true
        );

        // The enter and exit animation resource ids apply to the transition just requested.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
