/*
 * Carries out StockActivity's UI work from messages: 0 reloads stocks with the trimmed search
 * text, 111 marks one list row valid and redraws, and any other code is ignored.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

final class StockHandler extends Handler {
    final StockActivity activity;

    StockHandler(StockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        default:
            return;

        case 0:
            // true is passed to loadStock here, while StockSearchWatcher passes false on each
            // edit.
            activity.loadStock(true, activity.searchEdit.getText().toString().trim());
            break;

        case 111:
            // arg1 is the row index and must be below dataList.size(). With 3 rows, index 2 is
            // updated and index 3 is skipped, as is any message that arrives before the adapter or
            // the list exists.
            if (activity.adapter != null && activity.dataList != null && activity.dataList.size() > message.arg1) {
                ((HashMap)activity.dataList.get(message.arg1)).put("valid", "1");
                activity.adapter.notifyDataSetChangedAndClearCachedViews();
                return;
            }
        }
    }
}
