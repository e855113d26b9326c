/*
 * Idle callback that does nothing and returns false, so the message queue removes it after its
 * first run.
 */
package com.sy.shiye.st.activity.profession;

import android.os.MessageQueue;

final class ProfessionStockIdleHandler implements MessageQueue.IdleHandler {
    final ProfessionStockActivity activity;
    ProfessionStockIdleHandler(ProfessionStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean queueIdle() {
        return false;
    }
}
