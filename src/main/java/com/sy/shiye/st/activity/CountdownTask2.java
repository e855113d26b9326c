/*
 * Timer tick for the registration countdown: each run lowers the activity's counter by one and
 * posts message 1 to its handler.
 */
package com.sy.shiye.st.activity;

import java.util.TimerTask;

final class CountdownTask2 extends TimerTask {
    final RegisterActivity activity;

    CountdownTask2(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.countdown = activity.countdown - 1;
        activity.handler.sendEmptyMessage(1);
    }
}
