/*
 * Timer tick for the two-session window. Between 09:25 and 11:30, or 13:00 and 15:05, by
 * isInTradingTime, and while the owner is active, it clears active and sends message 250.
 */
package com.sy.shiye.st.util;

import java.util.TimerTask;

final class MorningAfternoonTask extends TimerTask {
    final MarketTimer owner;

    MorningAfternoonTask(MarketTimer marketTimer) {
        owner = marketTimer;
    }

    @Override
    public final void run() {
        boolean isInTradingTime = CommonUtils.isInTradingTime("09:25:00", "11:30:00");
        boolean isInTradingTime2 = CommonUtils.isInTradingTime("13:00:00", "15:05:00");
        if ((isInTradingTime || isInTradingTime2) && owner.active) {
            MarketTimer.deactivate(owner);
            owner.handler.sendEmptyMessage(250);
        }
    }
}
