/*
 * Swallows every touch on the GdpPanel legend container, so the touch goes no further to its own
 * handling or its parents.
 */
package com.sy.shiye.st.charview.chartdata;

import android.view.MotionEvent;
import android.view.View;

final class GdpContainerTouchListener implements View.OnTouchListener {
    final GdpPanel panel;

    GdpContainerTouchListener(GdpPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
