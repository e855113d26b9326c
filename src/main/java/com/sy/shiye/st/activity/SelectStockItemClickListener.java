/*
 * Opens BigDataSelectStockDetailActivity for a tapped policy row, passing its cond_id, policy_name
 * and userAddFlag, and expects a result under request code 218.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class SelectStockItemClickListener implements AdapterView.OnItemClickListener {
    final BigDataSelectStockActivity activity;

    SelectStockItemClickListener(BigDataSelectStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position is used directly as the groupItems index, so any header rows in the list would
        // shift it by their count.
        HashMap item = (HashMap) activity.groupItems.get(position);
        Intent intent = new Intent(activity, BigDataSelectStockDetailActivity.class);
        intent.putExtra("cond_id", (String) item.get("cond_id"));
        intent.putExtra("policy_name", (String) item.get("policy_name"));
        intent.putExtra("userAddFlag", (String) item.get("userAddFlag"));
        activity.startActivityForResult(intent, 218);
    }
}
