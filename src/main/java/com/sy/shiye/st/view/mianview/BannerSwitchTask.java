/*
 * Timer callback that posts message 11 to the view's main handler, so the work runs on the
 * handler's thread instead of the timer's.
 */
package com.sy.shiye.st.view.mianview;

import java.util.TimerTask;

final class BannerSwitchTask
extends TimerTask {
    final HomePageView homeView;

    BannerSwitchTask(HomePageView view) {
        this.homeView = view;
    }

    @Override
    public final void run() {
        this.homeView.mainHandler.sendEmptyMessage(11);
    }
}
