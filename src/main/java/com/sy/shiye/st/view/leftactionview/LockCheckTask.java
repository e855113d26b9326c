/*
 * A timer task that acts only while the market view's timerActive flag is set. It clears the flag,
 * then posts message 250 or 251 to the view's handler depending on two clock windows.
 */
package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.CommonUtils;

import java.util.TimerTask;

final class LockCheckTask extends TimerTask {
    final AShareIndexMarketView marketView;
    private final int period;

    LockCheckTask(final AShareIndexMarketView marketview, int i)
    {
        marketView = marketview;
        period = i;
    }

    public final void run()
    {
        String s = (new StringBuilder("isLock-----")).append(marketView.timerActive).toString();
        if(marketView.timerActive)
        {
            // Clearing the flag first makes later ticks do nothing until a result callback sets it
            // to true again.
            marketView.timerActive = false;
            if(CommonUtils.isInTradingTime("09:30:00", "11:30:00") || CommonUtils.isInTradingTime("13:00:00", "16:06:00"))
            {
                marketView.handler.sendEmptyMessage(250);
                return;
            }
            marketView.handler.sendEmptyMessage(251);
            // Outside both windows, a task created with period 5000 restarts the timer with 30000;
            // any other period keeps its schedule.
            if(period == 5000)
            {
                marketView.stopTimer();
                marketView.startTimer(30000);
            }
        }
    }
}
