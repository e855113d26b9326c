/*
 * Runnable that smoothly scrolls one row's scroll view to the horizontal offset kept in the
 * activity's scrollX, skipping the scroll when that offset is 0 or is already reached.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.RZRQScrollView;

final class ScrollRestoreTask implements Runnable {
    final RZRQMoreActivity activity;
    private final RZRQScrollView scrollView;

    ScrollRestoreTask(RZRQMoreActivity activity, RZRQScrollView rZRQScrollView) {
        this.activity = activity;
        this.scrollView = rZRQScrollView;
    }

    @Override
    public final void run() {
        if (this.activity.scrollX != 0 && this.scrollView.getScrollX() != this.activity.scrollX) {
            this.scrollView.smoothScrollTo(this.activity.scrollX, 0);
        }
    }
}
