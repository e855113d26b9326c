/*
 * On click, writes the item's code, orgid, name, logoId, logoName, logoFlag and stockType into the
 * STOCK_INFO group. It then navigates to MainActivity with SKIP_INDEX set to SKIP_CP_FINANCE and a
 * custom transition.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class FinanceSkipTwoClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    /**
     * The map is shared with whoever built the listener; lookups happen per click, not in the
     * constructor.
     */
    private final HashMap stockInfo;

    FinanceSkipTwoClickListener(BaseActivity activity, HashMap stockInfo) {
        this.activity = activity;
        this.stockInfo = stockInfo;
    }

    @Override
    public final void onClick(View view) {
        // Map keys and stored keys differ: logoId goes to STOCK_TRADE_CODE, logoName to
        // STOCK_TRADE and logoFlag to TRADE_LOGO_FLAG, so both names must be kept in step when
        // either is changed.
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

        // Issued after the launch so these two animation resources govern the switch.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
