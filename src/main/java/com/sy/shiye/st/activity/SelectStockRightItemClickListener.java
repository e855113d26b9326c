/*
 * Finds the first row of the activity's stockItems whose "group_id" equals the clicked code and
 * opens the delete dialog for that row.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.adapter.OnRightItemClickListener;

final class SelectStockRightItemClickListener implements OnRightItemClickListener {
    final BigDataSelectStockActivity activity;

    SelectStockRightItemClickListener(BigDataSelectStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(String fileCode) {
        // The null check runs on every pass, so a null list ends the loop at once and no dialog
        // opens.
        for (int i = 0; activity.stockItems != null && i < activity.stockItems.size(); i++) {
            if (fileCode.equals(((HashMap) activity.stockItems.get(i)).get("group_id"))) {
                // Only the first match is used; returning here stops the scan, so later rows with
                // the same code are never reached.
                BigDataSelectStockActivity.showDeleteDialog(activity, fileCode, i);
                return;
            }
        }
    }
}
