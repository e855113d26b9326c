/*
 * On click, copies four industry fields from the row map (logoId, logoName, logoFlag, tradeType)
 * into STOCK_INFO preferences. It then opens IMainActivity with SKIP_FLAG set to
 * SKIP_TO_PROFESSION and SKIP_INDEX set to SKIP_ID_FINANCE, and applies the custom transition.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class IndustryFinanceListener implements View.OnClickListener {

    private final BaseActivity activity;
    private final HashMap map;

    IndustryFinanceListener(BaseActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        // Unlike IndustryProfessionListener, this listener also stores TRADE_TYPE. Each value is
        // cast to String, so a non-String entry throws ClassCastException.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE",
                (String) map.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE",
                (String) map.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG",
                (String) map.get("logoFlag"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_TYPE",
                (String) map.get("tradeType"));
        // The key and value arrays are listed in matching order, two entries each.
        ActivityNav.startActivityWithExtras(activity, new Intent(activity, IMainActivity.class),
                new String[]{"SKIP_FLAG", "SKIP_INDEX"},
                new String[]{"SKIP_TO_PROFESSION", "SKIP_ID_FINANCE"}, false);
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
