/*
 * On a row tap, writes four stock fields of the bound row map to STOCK_INFO through
 * SharedPrefsWriter, then starts MainActivity and sets a right-in, left-out animation. Each
 * instance is tied to one adapter and one row map.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class BigDataDetailItem4ClickListener implements View.OnClickListener {
    private final HashMap rowData;
    final BigDataDetailListItem4Adapter adapter;

    BigDataDetailItem4ClickListener(BigDataDetailListItem4Adapter adapter, HashMap rowData) {
        this.adapter = adapter;
        this.rowData = rowData;
    }
    @Override
    public final void onClick(View view) {
        // The code key comes from index 1 of the adapter's keyList, so the stored code follows
        // that adapter's column layout. Orgid, stock_name and stockType are looked up by fixed
        // names.
        SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) rowData.get(adapter.keyList.get(1)));
        SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) rowData.get("orgid"));
        SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) rowData.get("stock_name"));
        SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) rowData.get("stockType"));
        Intent tabIntent = new Intent(adapter.baseActivity, MainActivity.class);
        ActivityNav.startActivity(adapter.baseActivity, tabIntent, false);
        // Placed after the start call so that it applies to that launch.
        adapter.baseActivity.overridePendingTransition(
                R.anim.page_right_in,
                R.anim.push_left_out);
    }
}
