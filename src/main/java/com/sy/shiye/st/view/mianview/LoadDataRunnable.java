/*
 * Delayed start of the footer timer, skipped when the home view has been stopped before this runs.
 */
package com.sy.shiye.st.view.mianview;

final class LoadDataRunnable
implements Runnable {
    final HomePageView homeView;

    LoadDataRunnable(HomePageView view) {
        this.homeView = view;
    }

    @Override
    public final void run() {
        if (!this.homeView.stopped) {
            HomePageView.startFooterTimer(this.homeView);
        }
    }
}
