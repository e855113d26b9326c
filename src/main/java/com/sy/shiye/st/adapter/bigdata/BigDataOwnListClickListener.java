/*
 * Handles a row tap by saving the row's st_code, stock_name, stockType and orgid under STOCK_INFO
 * via SharedPrefsWriter, then starting MainActivity through ActivityNav with the adapter's
 * mContext. Here the code comes from the fixed key st_code instead of a keyList column, and no
 * transition animation is set.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class BigDataOwnListClickListener implements View.OnClickListener {
    private final HashMap rowData;
    final BigDataOwnListAdapter adapter;

    BigDataOwnListClickListener(BigDataOwnListAdapter adapter, HashMap rowData) {
        this.adapter = adapter;
        this.rowData = rowData;
    }

    @Override
    public final void onClick(View view) {
        // A value that is not a String throws ClassCastException at the cast. A missing key passes
        // null to the writer. All four values are stored before MainActivity is started.
        SharedPrefsWriter.putString(adapter.mContext, "STOCK_INFO", "STOCK_CODE", (String) rowData.get("st_code"));
        SharedPrefsWriter.putString(adapter.mContext, "STOCK_INFO", "STOCK_NAME", (String) rowData.get("stock_name"));
        SharedPrefsWriter.putString(adapter.mContext, "STOCK_INFO", "STOCK_TYPE", (String) rowData.get("stockType"));
        SharedPrefsWriter.putString(adapter.mContext, "STOCK_INFO", "STOCK_ORGID", (String) rowData.get("orgid"));
        Intent tabIntent = new Intent(adapter.mContext, MainActivity.class);
        ActivityNav.startActivity(adapter.mContext, tabIntent, false);
    }
}
