/*
 * Timer task for a MarketTimer. When the timer's active flag is set and the time falls in the New
 * York window 09:25–16:05 or either local window (09:25–11:30 or 13:00–15:05), it deactivates the
 * timer and sends message 250 to the timer's handler.
 */
package com.sy.shiye.st.util;

import java.util.TimerTask;

final class QuoteRefreshTask extends TimerTask {
    final MarketTimer timer;

    QuoteRefreshTask(MarketTimer timer) {
        this.timer = timer;
    }

    public final void run() {
        if (((CommonUtils.isInUsTradingTime("09:25:00", "16:05:00")) || (CommonUtils.isInTradingTime("09:25:00", "11:30:00")) || (CommonUtils.isInTradingTime("13:00:00", "15:05:00"))) && (this.timer.active)) {
        	MarketTimer.deactivate(this.timer);
        	this.timer.handler.sendEmptyMessage(250);
        }
    }
}
