/*
 * Timer task that decrements the activity's countdown and posts message 1, which
 * CompleteInfoPhoneHandler turns into a button update on the handler's thread.
 */
package com.sy.shiye.st.activity;

import java.util.TimerTask;

final class CountdownTimerTask extends TimerTask {
    final CompleteInfoPhoneActivity activity;

    CountdownTimerTask(CompleteInfoPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.countdown = activity.countdown - 1;
        activity.handler.sendEmptyMessage(1);
    }
}
