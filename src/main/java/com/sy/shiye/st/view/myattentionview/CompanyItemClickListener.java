/*
 * On a tap, copies the tapped row's stock code, name, org id, type and trade into the "STOCK_INFO"
 * shared preferences. It then opens USMainActivity when the type is "10" and MainActivity
 * otherwise. Columns are counted back from the row length total, so these offsets match the ones
 * CompanyListAdapter uses.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;

/** 公司项点击监听 */
final class CompanyItemClickListener implements View.OnClickListener {

    final CompanyListAdapter adapter;
    /**
     * Row index captured when the adapter bound the view; the adapter makes a new listener on each
     * bind.
     */
    private final int position;

    CompanyItemClickListener(CompanyListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Example: with total 12, the code is entry 6, the org id 5, the trade 8 and the type 9.
        // The name comes from the parallel oneDatas list, not from the row.
        SharedPrefsWriter.putString(adapter.owner.mContext.getApplicationContext(),
                "STOCK_INFO", "STOCK_CODE",
                (String) ((List) adapter.datas.get(position)).get(adapter.total - 6));
        String stockName = (String) adapter.oneDatas.get(position);
        SharedPrefsWriter.putString(adapter.owner.mContext.getApplicationContext(),
                "STOCK_INFO", "STOCK_NAME", stockName);
        String orgId = (String) ((List) adapter.datas.get(position)).get(adapter.total - 7);
        SharedPrefsWriter.putString(adapter.owner.mContext.getApplicationContext(),
                "STOCK_INFO", "STOCK_ORGID", orgId);
        String stockType = (String) ((List) adapter.datas.get(position)).get(adapter.total - 3);
        SharedPrefsWriter.putString(adapter.owner.mContext.getApplicationContext(),
                "STOCK_INFO", "STOCK_TYPE", stockType);
        String stockTrade = (String) ((List) adapter.datas.get(position)).get(adapter.total - 4);
        SharedPrefsWriter.putString(adapter.owner.mContext.getApplicationContext(),
                "STOCK_INFO", "STOCK_TRADE", stockTrade);
        // The type is read from the row again for the branch. All five preferences are written
        // before either activity is started.
        if ("10".equals(((List) adapter.datas.get(position)).get(adapter.total - 3))) {
            ActivityNav.startActivity(adapter.owner.mContext,
                    new Intent(adapter.owner.mContext, USMainActivity.class), false);
        } else {
            ActivityNav.startActivity(adapter.owner.mContext,
                    new Intent(adapter.owner.mContext, MainActivity.class), false);
        }
    }
}
