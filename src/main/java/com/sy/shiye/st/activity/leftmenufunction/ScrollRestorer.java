/*
 * Smoothly scrolls a row's horizontal scroll view to the activity's shared scrollX, so every row
 * lines up at the same offset.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.DZJYScrollView;

final class ScrollRestorer implements Runnable {
    final DZJYMoreActivity activity;
    private final DZJYScrollView scrollView;

    ScrollRestorer(DZJYMoreActivity dzjyMoreActivity, DZJYScrollView scrollView) {
        this.activity = dzjyMoreActivity;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        // An offset of 0 is skipped, and so is a view already at the target, for example scrollX
        // 120 with getScrollX() 120.
        if (this.activity.scrollX != 0 && this.scrollView.getScrollX() != this.activity.scrollX) {
            this.scrollView.smoothScrollTo(this.activity.scrollX, 0);
        }
    }
}
