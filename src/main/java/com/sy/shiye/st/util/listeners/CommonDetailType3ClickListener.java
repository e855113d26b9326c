/*
 * On click, stores the stock row held in the params map under the STOCK_INFO preferences group. It
 * then opens CommonDetailActivity with SKIP_INDEX set to SKIP_CP_FINANCE_NEXT, a comma-joined
 * stockName and a type of "3", and slides the screen up. Each params lookup is cast to String, so
 * a value of another type throws ClassCastException. An absent key stores and sends null.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.CommonDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class CommonDetailType3ClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    private final HashMap params;

    CommonDetailType3ClickListener(BaseActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        // All seven writes (code, orgid, name, logoId, logoName, logoFlag, stockType) run before
        // the intent is built, each mapping one params key to one preference key.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
                "STOCK_CODE", (String) params.get("code"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
                "STOCK_ORGID", (String) params.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
                "STOCK_NAME", (String) params.get("name"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
                "STOCK_TRADE_CODE", (String) params.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE",
                (String) params.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
                "TRADE_LOGO_FLAG", (String) params.get("logoFlag"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
                "STOCK_TYPE", (String) params.get("stockType"));
        Intent actIntent = new Intent(activity, CommonDetailActivity.class);
        // Joins four params entries with commas. For example, name ABC, code 000001, orgid O1 and
        // stockType S give ABC,000001,O1,S. A missing entry becomes the text null rather than an
        // empty field.
        StringBuilder sb = new StringBuilder(String.valueOf((String) params.get("name")));
        sb.append(",");
        sb.append((String) params.get("code"));
        sb.append(",");
        sb.append((String) params.get("orgid"));
        sb.append(",");
        sb.append((String) params.get("stockType"));
        ActivityNav.startActivityWithExtras(activity, actIntent, new String[]{"SKIP_INDEX",
                        "stockName", "type"},
                new String[]{"SKIP_CP_FINANCE_NEXT",
                        sb.toString(), "3"}, false);
        // The transition override has to come right after the start call to apply to that launch;
        // it uses slide_up_in for the entering screen and fade for the leaving one.
        activity.overridePendingTransition(R.anim.slide_up_in, R.anim.fade);

    }
}
