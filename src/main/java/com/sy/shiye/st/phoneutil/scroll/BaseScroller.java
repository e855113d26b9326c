package com.sy.shiye.st.phoneutil.scroll;

/**
 * <p>Abstract class that's implemented by the versioned wrappers of
 * Scroller or OverScroller. Only the methods we require are defined
 * in here.
 *
 * <p>Constructor creation is the responsibility of the subclasses.
 *
 * @see LegacyScroller
 * @see GingerbreadScroller
 * @see HoneycombScroller
 */
public abstract class BaseScroller {

    /**
     * Start and velocity are in pixels; the end position stays within the given bounds.
     */
    public abstract void fling(int startX, int startY, int vx, int vy, int minX, int maxX, int minY, int maxY);

    /**
     * True while the animation is still running. Call once per frame before reading the current
     * position.
     */
    public abstract boolean computeScrollOffset();

    public abstract void abortAnimation();

    public abstract boolean isFinished();

    public abstract int getCurrX();

    public abstract int getCurrY();
}
