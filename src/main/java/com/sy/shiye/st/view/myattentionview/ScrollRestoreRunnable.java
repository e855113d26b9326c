/*
 * Scrolls a row's horizontal scroll view to the shared scrollX offset. A zero offset, or one the
 * view already has, is skipped, so newly bound rows line up without extra scrolling.
 */
package com.sy.shiye.st.view.myattentionview;

import com.sy.shiye.st.ui.CHScrollView;

/** 滚动位置恢复任务 */
final class ScrollRestoreRunnable implements Runnable {

    final MyViewCompanyView view;
    private final CHScrollView scrollView;

    ScrollRestoreRunnable(MyViewCompanyView view, CHScrollView scrollView) {
        this.view = view;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        if (view.scrollX != 0 && scrollView.getScrollX() != view.scrollX) {
            scrollView.smoothScrollTo(view.scrollX, 0);
        }
    }
}
