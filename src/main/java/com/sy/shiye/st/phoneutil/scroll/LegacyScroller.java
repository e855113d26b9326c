/*
 * Implements BaseScroller by passing each call to a platform Scroller. Unlike GingerbreadScroller,
 * it passes no overscroll distances to fling and skips no frame in computeScrollOffset.
 */
package com.sy.shiye.st.phoneutil.scroll;

import android.content.Context;
import android.widget.Scroller;

/**
 * <p>A wrapper around the {@link Scroller} class for smooth scrolling
 * across all platform versions.
 *
 * @see GingerbreadScroller
 * @see BaseScroller
 */
public final class LegacyScroller extends BaseScroller {

    private final Scroller scroller;

    public LegacyScroller(Context context) {
        super();
        
        scroller = new Scroller(context);
    }

    @Override
    public final boolean computeScrollOffset() {
        // Updates the position read by getCurrX and getCurrY, and returns true while the fling is
        // still running.
        return scroller.computeScrollOffset();
    }

    @Override
    public final void fling(int startX, int startY, int vx, int vy, int minX, int maxX, int minY, int maxY) {
        scroller.fling(startX, startY, vx, vy, minX, maxX, minY, maxY);
    }

    @Override
    public final void abortAnimation() {
        // Stops at the current position instead of jumping to the final one, as
        // Scroller.abortAnimation would.
        scroller.forceFinished(true);
    }

    @Override
    public final boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public final int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public final int getCurrY() {
        return scroller.getCurrY();
    }
}
