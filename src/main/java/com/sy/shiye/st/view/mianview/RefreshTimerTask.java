/*
 * Timer task that posts message 252 to the main handler; HomeHandler's 252 case reloads the
 * ranking with loadRanking(true, false).
 */
package com.sy.shiye.st.view.mianview;

import java.util.TimerTask;

final class RefreshTimerTask
extends TimerTask {
    final HomePageView homeView;

    RefreshTimerTask(HomePageView view) {
        this.homeView = view;
    }

    @Override
    public final void run() {
        this.homeView.mainHandler.sendEmptyMessage(252);
    }
}
