/*
 * Asks the BigDataView's change view for fresh data, with arguments false and true, unless it is
 * already loading more, so a page change does not start a second load while one is running.
 */
package com.sy.shiye.st.view.mianview;

final class PageChangeRefreshRunnable
implements Runnable {
    final BigDataView.MyOnPageChangeListener listener;

    PageChangeRefreshRunnable(BigDataView.MyOnPageChangeListener myOnPageChangeListener) {
        this.listener = myOnPageChangeListener;
    }

    @Override
    public final void run() {
        if (!this.listener.view.onwChangeView.isLoadingMore()) {
            this.listener.view.onwChangeView.requestData(false, true);
        }
    }
}
