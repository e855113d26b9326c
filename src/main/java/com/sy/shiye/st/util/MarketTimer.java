/*
 * Schedules one repeating TimerTask that posts message 250 to a Handler during trading hours. Each
 * start method returns early when a task already exists, when the period is 0 or after stop. The
 * task clears active after it posts, so setActive(true) must be called before the next message can
 * be posted.
 */
package com.sy.shiye.st.util;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public final class MarketTimer {
    /**
     * Shared with the tasks: they post only while this is true, and they set it to false after
     * posting.
     */
    boolean active = true;
    /**
     * stop sets this to false and enable sets it to true. The start methods do nothing while it is
     * false.
     */
    private boolean enabled = true;
    Handler handler;
    private TimerTask task;
    private Timer timer;

    public MarketTimer(Handler handler) {
        this.handler = handler;
    }

    static void deactivate(MarketTimer marketTimer) {
        marketTimer.active = false;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void startSessionTimer(int period) {
        if (task == null && period != 0 && enabled) {
            boolean isInTradingTime = CommonUtils.isInTradingTime("09:25:00", "11:30:00");
            boolean isInTradingTime2 = CommonUtils.isInTradingTime("13:00:00", "15:05:00");
            if (isInTradingTime || isInTradingTime2) {
                task = new MorningAfternoonTask(this);
                timer = new Timer();
                // The first run comes after 100 ms, then every period ms. Here the window is
                // checked only once, so a timer started at 11:29 keeps ticking after 11:30, and
                // the task's own check decides whether to post.
                timer.schedule(task, 100, (long) period);
            }
        }
    }

    public final void startFullDayTimer(int period) {
        if (task == null && period != 0 && enabled) {
            boolean isInTradingTime = CommonUtils.isInUsTradingTime("09:25:00", "16:05:00");
            if (isInTradingTime) {
                task = new FullDayTask(this);
                timer = new Timer();
                timer.schedule(task, 100, (long) period);
            }
        }
    }

    public final void startAllSessionsTimer(int period) {
        if (task == null && period != 0 && enabled) {
            boolean isInTradingTime = CommonUtils.isInTradingTime("09:25:00", "11:30:00");
            boolean isInTradingTime2 = CommonUtils.isInTradingTime("13:00:00", "15:05:00");
            boolean isInUsTradingTime = CommonUtils.isInUsTradingTime("09:25:00", "16:05:00");
            if (isInTradingTime || isInTradingTime2 || isInUsTradingTime) {
                task = new QuoteRefreshTask(this);
                timer = new Timer();
                timer.schedule(task, 100, (long) period);
            }
        }
    }

    public final void stop() {
        enabled = false;
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void enable() {
        enabled = true;
    }
}
