/*
 * Timer tick for MarketTimer's full-day window. Inside 09:25 to 16:05 by isInUsTradingTime, and
 * while the owner is active, it clears active and sends message 250 once.
 */
package com.sy.shiye.st.util;

import java.util.TimerTask;

final class FullDayTask extends TimerTask {
    final MarketTimer owner;

    FullDayTask(MarketTimer marketTimer) {
        owner = marketTimer;
    }

    @Override
    public final void run() {
        boolean isInUsTradingTime = CommonUtils.isInUsTradingTime("09:25:00", "16:05:00");
        if (isInUsTradingTime && owner.active) {
            MarketTimer.deactivate(owner);
            owner.handler.sendEmptyMessage(250);
        }
    }
}
