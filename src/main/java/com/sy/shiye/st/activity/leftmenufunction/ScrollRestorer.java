package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.DZJYScrollView;

final class ScrollRestorer implements Runnable {
    final DZJYMoreActivity this$0;
    private final DZJYScrollView val$scrollView;

    ScrollRestorer(DZJYMoreActivity dzjyMoreActivity, DZJYScrollView scrollView) {
        this.this$0 = dzjyMoreActivity;
        this.val$scrollView = scrollView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Skips when the saved offset is 0 or the view is already there, so rows never scrolled
        // get no animation.
        if (this.this$0.scrollX != 0 && this.val$scrollView.getScrollX() != this.this$0.scrollX) {
            this.val$scrollView.smoothScrollTo(this.this$0.scrollX, 0);
        }
    }
}
