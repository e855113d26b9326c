/*
 * Handler for BigDataSelectStockActivity that reloads stock data with loadStocks(true, false) when
 * a message with what == 0 arrives, and ignores all other messages.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

final class SelectStockHandler extends Handler {
    final BigDataSelectStockActivity activity;

    SelectStockHandler(BigDataSelectStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            activity.loadStocks(true, false);
        }
    }
}
