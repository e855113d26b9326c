/*
 * Swallows every touch on the GdpPanel source text, so the touch goes no further to its own
 * handling or its parents.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;

final class GdpTitleTouchListener implements View.OnTouchListener {
    final GdpPanel panel;

    GdpTitleTouchListener(GdpPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
