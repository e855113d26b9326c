/*
 * Restores the owner's stored horizontal offset on the given scroll view. It smooth-scrolls only
 * when scrollX is nonzero and the view is not already there.
 */
package com.sy.shiye.st.view.sns.roomman;

import com.sy.shiye.st.ui.CHScrollRoommanView;

final class ScrollToRunnable implements Runnable {

    final MyOptionalView owner;
    private final CHScrollRoommanView scrollView;

    ScrollToRunnable(MyOptionalView view, CHScrollRoommanView scrollView) {
        owner = view;
        this.scrollView = scrollView;
    }

    public final void run() {
        if (owner.scrollX != 0 && scrollView.getScrollX() != owner.scrollX) {
            scrollView.smoothScrollTo(owner.scrollX, 0);
        }
    }
}
