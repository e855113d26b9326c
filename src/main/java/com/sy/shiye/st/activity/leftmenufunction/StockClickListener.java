package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;

/**
 * Saves the tapped row's stock fields under "STOCK_INFO" and opens MainActivity.
 */
final class StockClickListener implements View.OnClickListener {
    final StockListAdapter this$1;
    private final int val$position;

    StockClickListener(StockListAdapter stockListAdapter, int i) {
        this.this$1 = stockListAdapter;
        this.val$position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Fields come from the trailing hidden cells by offset from total: total-6 org id, total-5
        // code, total-3 trade, total-2 type. With total 12, the code is cell 7.
        SharedPrefsWriter.putString(this.this$1.this$0.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) ((List) this.this$1.datas.get(this.val$position)).get(this.this$1.total - 5));
        SharedPrefsWriter.putString(this.this$1.this$0.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) this.this$1.oneDatas.get(this.val$position));
        SharedPrefsWriter.putString(this.this$1.this$0.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) ((List) this.this$1.datas.get(this.val$position)).get(this.this$1.total - 6));
        SharedPrefsWriter.putString(this.this$1.this$0.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) ((List) this.this$1.datas.get(this.val$position)).get(this.this$1.total - 2));
        SharedPrefsWriter.putString(this.this$1.this$0.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) ((List) this.this$1.datas.get(this.val$position)).get(this.this$1.total - 3));
        ActivityNav.startActivity(this.this$1.this$0, new Intent(this.this$1.this$0, MainActivity.class), false);
    }
}
