/*
 * HomeDataCallback posts this to run 60 seconds after the first load; it starts the view's rate
 * timer unless the view has been stopped in the meantime.
 */
package com.sy.shiye.st.view.mianview;

final class DelayedRefreshRunnable
implements Runnable {
    final HomeDataCallback callback;

    DelayedRefreshRunnable(HomeDataCallback homeDataCallback) {
        this.callback = homeDataCallback;
    }

    @Override
    public final void run() {
        if (!this.callback.homeView.stopped) {
            this.callback.homeView.startRateTimer();
        }
    }
}
