/*
 * Consumes every touch on TurnoverChart's source text view by always returning true.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;

final class TitleTouchConsumer implements View.OnTouchListener {
    final TurnoverChart owner;

    TitleTouchConsumer(TurnoverChart owner) {
        this.owner = owner;
    }

    public final boolean onTouch(final View v, final MotionEvent event) {
        return true;
    }
}
