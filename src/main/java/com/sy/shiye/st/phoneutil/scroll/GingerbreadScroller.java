package com.sy.shiye.st.phoneutil.scroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

/**
 * <p>A wrapper around the {@link OverScroller} class, which is available
 * from Android 2.3 (API Level 9).
 *
 * @see LegacyScroller
 * @see BaseScroller
 */
@TargetApi(9)
public class GingerbreadScroller extends BaseScroller {

    /**
     * Protected so a subclass can compute the offset without the frame-skip step.
     */
    protected final OverScroller scroller;

    /**
     * If set, computeScrollOffset advances the scroller one extra step
     * before computing the offset.
     */
    private boolean needsFrameSkip = false;

    public GingerbreadScroller(Context context) {
        super();

        scroller = new OverScroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        // The extra step runs at most once, then the flag clears.
        if (needsFrameSkip) {
            scroller.computeScrollOffset();
            needsFrameSkip = false;
        }

        return scroller.computeScrollOffset();
    }

    @Override
    public final void fling(int startX, int startY, int vx, int vy, int minX, int maxX, int minY, int maxY) {
        // Overscroll is zero on both axes, so the fling stops at the bounds like the legacy
        // scroller.
        scroller.fling(startX, startY, vx, vy, minX, maxX, minY, maxY, 0, 0);
    }

    @Override
    public final void abortAnimation() {
        // Stops at the current position rather than jumping to the final one.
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
