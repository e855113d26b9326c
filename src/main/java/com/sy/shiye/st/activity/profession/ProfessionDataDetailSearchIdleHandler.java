/*
 * Idle callback for the search activity's message queue; it prints a marker line and returns
 * false, so the queue removes it after its first run.
 */
package com.sy.shiye.st.activity.profession;

import android.os.MessageQueue;

final class ProfessionDataDetailSearchIdleHandler implements MessageQueue.IdleHandler {
    final ProfessionDataDetailSearchActivity activity;
    ProfessionDataDetailSearchIdleHandler(ProfessionDataDetailSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean queueIdle() {
        System.out.println("11111111111111111111");
        return false;
    }
}
