/*
 * Handles the server reply to deleting a group. On code 1 it removes the row from stockItems and
 * refreshes the swipe list; otherwise it shows msgtxt.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class SelectStockDeleteCallback implements MapConsumer {
    final BigDataSelectStockActivity activity;
    private final String groupId;
    private final int position;

    SelectStockDeleteCallback(BigDataSelectStockActivity activity, String groupId, int position) {
        this.activity = activity;
        this.groupId = groupId;
        this.position = position;
    }

    @Override
    public final void accept(HashMap hashmap) {
        // Integer.parseInt throws NumberFormatException when "code" is missing or not numeric.
        if (Integer.parseInt((String) hashmap.get("code")) == 1) {
            // The row is removed only while position is still in range and still holds groupId, so
            // a list reloaded in the meantime is not trimmed at the wrong row.
            if (activity.stockItems != null && position < activity.stockItems.size()
                    && groupId.equals(((HashMap) activity.stockItems.get(position)).get("group_id"))) {
                activity.stockItems.remove(position);
            }
            // The adapter is notified even when no row was removed.
            activity.swipeAdapter.notifyDataSetChanged();
        } else {
            activity.showShortMsg((String) hashmap.get("msgtxt"));
        }
    }
}
