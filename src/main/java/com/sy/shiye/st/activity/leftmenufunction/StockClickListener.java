/*
 * Saves the clicked stock's code, name, org id, type and trade values to shared preferences under
 * STOCK_INFO, then opens MainActivity. The values come from the tail of the row, placed relative
 * to the adapter's row length total.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;

final class StockClickListener implements View.OnClickListener {
    final StockListAdapter adapter;
    private final int position;

    StockClickListener(StockListAdapter stockListAdapter, int position) {
        this.adapter = stockListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // With total 10, the code is at index 5, the org id at 4, the type at 8 and the trade at
        // 7. The name comes from oneDatas rather than from the row.
        SharedPrefsWriter.putString(this.adapter.activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) ((List) this.adapter.datas.get(this.position)).get(this.adapter.total - 5));
        SharedPrefsWriter.putString(this.adapter.activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) this.adapter.oneDatas.get(this.position));
        SharedPrefsWriter.putString(this.adapter.activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) ((List) this.adapter.datas.get(this.position)).get(this.adapter.total - 6));
        SharedPrefsWriter.putString(this.adapter.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) ((List) this.adapter.datas.get(this.position)).get(this.adapter.total - 2));
        SharedPrefsWriter.putString(this.adapter.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) ((List) this.adapter.datas.get(this.position)).get(this.adapter.total - 3));
        // Navigation happens after all five values are written.
        ActivityNav.startActivity(this.adapter.activity, new Intent(this.adapter.activity, MainActivity.class), false);
    }
}
