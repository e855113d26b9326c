/*
 * Message 0 calls requestStockData with true and the trimmed search text. The text watcher passes
 * false instead. Other codes are ignored.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

final class WpStockHandler extends Handler {
    final WpStockActivity activity;

    WpStockHandler(WpStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            activity.requestStockData(true, activity.searchEdit.getText().toString().trim());
        }
    }
}
