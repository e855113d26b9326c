/*
 * Opens MainActivity for a stock clicked in VipExpandableAdapter. On each click, with no
 * fast-click check, five row values are written under STOCK_INFO. The activity is then started
 * through adapter.baseActivity, and its transition is overridden with two animation resources that
 * differ from those used by the touch listeners.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class VipExpandableClickListener implements View.OnClickListener {
    /**
     * Row map using snake_case keys (st_code, stock_name, stock_type) alongside orgid and
     * logoName. Each value read is cast to String.
     */
    private final HashMap data;
    final VipExpandableAdapter adapter;

    VipExpandableClickListener(final VipExpandableAdapter adapter, final HashMap data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View p_v) {
        // Five writes happen before navigation: st_code, orgid, stock_name, logoName and
        // stock_type go to STOCK_CODE, STOCK_ORGID, STOCK_NAME, STOCK_TRADE and STOCK_TYPE.
        SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) data.get("st_code"));
        SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) data.get("orgid"));
        SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) data.get("stock_name"));
        SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) data.get("logoName"));
        SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) data.get("stock_type"));

        ActivityNav.startActivity(adapter.baseActivity, new Intent(adapter.baseActivity, MainActivity.class), false);
        // Applied right after the start call so these animations replace the default transition.
        adapter.baseActivity.overridePendingTransition(2130968580, 2130968586);
    }
}
