/*
 * Claims every touch on a futures row and does nothing with it. Because onTouch returns true for
 * every action, the view's own touch handling, and so any click on it, never runs.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.view.MotionEvent;
import android.view.View;

final class AshareIndexMarketFuturesTouchListener implements View.OnTouchListener {
    final AshareIndexMarketFuturesAdapter adapter;

    AshareIndexMarketFuturesTouchListener(final AshareIndexMarketFuturesAdapter adapter) {
        this.adapter = adapter;
    }

    // Consumes every touch event
    @Override
    public final boolean onTouch(View p_v, MotionEvent motionEvent) {
        return true;
    }
}
