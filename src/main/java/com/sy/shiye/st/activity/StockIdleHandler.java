/*
 * Idle callback for the stock screen that prints one line. Returning false removes it from the
 * message queue after its first idle run.
 */
package com.sy.shiye.st.activity;

import android.os.MessageQueue;

final class StockIdleHandler implements MessageQueue.IdleHandler {
    final StockActivity activity;

    StockIdleHandler(StockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean queueIdle() {
        System.out.println("11111111111111111111");
        return false;
    }
}
