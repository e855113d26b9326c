/*
 * Handles a tap on a child row of BigdataHistoryExpandable4Adapter. A row with a non-empty more
 * entry opens BigDataPolicyHistoryMoreActivity with the group date and the adapter's condition
 * strings. Any other row stores its stock fields under STOCK_INFO and opens MainActivity. The same
 * slide animation follows either launch.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.homepage.bigdata.BigDataPolicyHistoryMoreActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class BigdataHistoryExpandable4ClickListener implements View.OnClickListener {
    private final HashMap rowData;
    private final int position;
    final BigdataHistoryExpandable4Adapter adapter;

    /**
     * position is the group index the row was bound under; it is used to read that group's
     * plan_date.
     */
    BigdataHistoryExpandable4ClickListener(BigdataHistoryExpandable4Adapter adapter, HashMap rowData, int position) {
        this.adapter = adapter;
        this.rowData = rowData;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {

        if(!CommonUtils.isEmpty((String) rowData.get("more"))){
            // Extras pair key and value by array index: u_time with plan_date, codition with
            // adapter.codition, groupId with adapter.groupId, type with adapter.type.
            ActivityNav.startActivityWithExtras(adapter.baseActivity, new Intent(adapter.baseActivity, BigDataPolicyHistoryMoreActivity.class),
                    new String[]{"u_time", "codition", "groupId", "type"},
                    new String[]{(String) ((HashMap)adapter.groupData.get(position)).get("plan_date"), adapter.codition, adapter.groupId, adapter.type}, false);
        }else {
            // keyList index 1 is the column the adapter shows in the row's name cell, so the
            // stored code is that cell's value; the other three fields use fixed keys.
            SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) rowData.get(adapter.keyList.get(1)));
            SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) rowData.get("orgid"));
            SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) rowData.get("stock_name"));
            SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) rowData.get("stockType"));
            Intent tabIntent = new Intent(adapter.baseActivity, MainActivity.class);
            ActivityNav.startActivity(adapter.baseActivity, tabIntent, false);
        }
        // Follows both start calls so that the chosen screen slides in with this animation.
        adapter.baseActivity.overridePendingTransition(
                R.anim.page_right_in,
                R.anim.push_left_out);
    }
}
