/*
 * On click, copies the trade's logoId, logoName and logoFlag from the params map into the
 * STOCK_INFO preferences group. It then opens IMainActivity with SKIP_INDEX set to SKIP_ID_DATA
 * and slides it up.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockTradeClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    private final HashMap params;

    StockTradeClickListener(BaseActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        // Values are cast to String, so a params entry of another type throws ClassCastException
        // here, before anything launches. Missing keys store null.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
                "STOCK_TRADE_CODE", (String) params.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE",
                (String) params.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
                "TRADE_LOGO_FLAG", (String) params.get("logoFlag"));
        Intent actIntent = new Intent(activity, IMainActivity.class);
        ActivityNav.startActivityWithExtras(activity, actIntent,
                new String[] { "SKIP_INDEX" }, new String[] { "SKIP_ID_DATA" }, false);
        // Must directly follow the start call for slide_up_in and fade to replace the default
        // animation of that launch.
        activity.overridePendingTransition(R.anim.slide_up_in, R.anim.fade);
    }
}
