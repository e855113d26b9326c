/*
 * Starts the home view's rate timer when run, unless the view has been stopped since this was
 * posted.
 */
package com.sy.shiye.st.view.mianview;

final class RefreshRunnable
implements Runnable {
    final HomePageView homeView;

    RefreshRunnable(HomePageView view) {
        this.homeView = view;
    }

    @Override
    public final void run() {
        if (!this.homeView.stopped) {
            this.homeView.startRateTimer();
        }
    }
}
