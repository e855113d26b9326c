/*
 * Jumps the BigDataView pager to page 1 without the smooth-scroll animation; the target page is
 * fixed at 1.
 */
package com.sy.shiye.st.view.mianview;

final class ResetPageRunnable
implements Runnable {
    final BigDataView homeView;
    private final int pageIndex = 1;

    ResetPageRunnable(BigDataView view) {
        this.homeView = view;
    }

    @Override
    public final void run() {
        this.homeView.viewPager.setCurrentItem(this.pageIndex, false);
    }
}
