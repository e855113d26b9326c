/*
 * Returns false from queueIdle, so once added to a message queue it runs a single time and is
 * removed.
 */
package com.sy.shiye.st.activity;

import android.os.MessageQueue;

final class WpStockIdleHandler implements MessageQueue.IdleHandler {
    final WpStockActivity activity;

    WpStockIdleHandler(WpStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean queueIdle() {
        return false;
    }
}
