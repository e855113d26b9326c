/*
 * Click handler for a row of RzrqStockAdapter: it saves the row's stock fields under STOCK_INFO
 * and then opens MainActivity. The fields are read from the row's hidden tail, counted back from
 * the adapter's total, so they lie past the COUNT cells that are shown.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;

final class StockItemClickListener implements View.OnClickListener {
    final RzrqStockAdapter adapter;
    private final int position;

    StockItemClickListener(RzrqStockAdapter rzrqStockAdapter, int i) {
        this.adapter = rzrqStockAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // With total 10, the code is index 5, the org id index 4, the trade index 7 and the type
        // index 8; the name comes from oneDatas instead.
        SharedPrefsWriter.putString(this.adapter.activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE",
                (String) ((List) this.adapter.datas.get(this.position)).get(this.adapter.total - 5));
        SharedPrefsWriter.putString(this.adapter.activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME",
                (String) this.adapter.oneDatas.get(this.position));
        SharedPrefsWriter.putString(this.adapter.activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID",
                (String) ((List) this.adapter.datas.get(this.position)).get(this.adapter.total - 6));
        SharedPrefsWriter.putString(this.adapter.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE",
                (String) ((List) this.adapter.datas.get(this.position)).get(this.adapter.total - 2));
        SharedPrefsWriter.putString(this.adapter.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE",
                (String) ((List) this.adapter.datas.get(this.position)).get(this.adapter.total - 3));
        ActivityNav.startActivity(this.adapter.activity, new Intent(this.adapter.activity, MainActivity.class), false);
    }
}
