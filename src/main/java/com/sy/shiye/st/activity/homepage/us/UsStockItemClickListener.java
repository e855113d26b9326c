/*
 * On a row click, stores the row's code, name and type under the "STOCK_INFO" preferences and then
 * opens USMainActivity. The values are read from the adapter's live lists at the position captured
 * at bind time.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;

final class UsStockItemClickListener implements View.OnClickListener {

    final UsStockAdapter adapter;
    private final int position;

    UsStockItemClickListener(UsStockAdapter abstractstocktypedetailadapter, int i) {
        adapter = abstractstocktypedetailadapter;

        position = i;
    }

    @Override
    public void onClick(View view) {
        // The code sits at index total-2 of the row, the same cell the adapter shows in codeView.
        SharedPrefsWriter.putString(adapter.activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) ((List) adapter.datas.get(position)).get(adapter.total - 2));
        SharedPrefsWriter.putString(adapter.activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) adapter.oneDatas.get(position));
        // The type is the last cell of the row, at index total-1.
        SharedPrefsWriter.putString(adapter.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) ((List) adapter.datas.get(position)).get(adapter.total - 1));
        ActivityNav.startActivity(adapter.activity, new Intent(adapter.activity, USMainActivity.class), false);
    }
}
