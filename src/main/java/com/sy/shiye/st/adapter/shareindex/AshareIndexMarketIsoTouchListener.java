/*
 * Swallows all touches on an ISO row. onTouch returns true for every action and does nothing else,
 * so the view's own touch and click handling never runs.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.view.MotionEvent;
import android.view.View;

final class AshareIndexMarketIsoTouchListener implements View.OnTouchListener {
    final AshareIndexMarketISOAdapter adapter;

    AshareIndexMarketIsoTouchListener(final AshareIndexMarketISOAdapter adapter) {
        this.adapter = adapter;
    }

    // Consumes every touch event
    @Override
    public final boolean onTouch(View p_v, MotionEvent motionEvent) {
        return true;
    }
}
