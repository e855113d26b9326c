package com.sy.shiye.st.phoneutil.scroll;

import android.annotation.TargetApi;
import android.content.Context;

/**
 * <p>A {@link GingerbreadScroller} that computes the scroll offset
 * directly, without the extra frame skip.
 *
 * @see GingerbreadScroller
 * @see BaseScroller
 */
@TargetApi(14)
public final class HoneycombScroller extends GingerbreadScroller {

    public HoneycombScroller(Context context) {
        super(context);
    }

    @Override
    public final boolean computeScrollOffset() {
        // Always computes directly, ignoring the parent's frame-skip flag.
        return scroller.computeScrollOffset();
    }
}
