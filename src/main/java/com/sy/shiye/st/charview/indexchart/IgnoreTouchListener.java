/*
 * Consumes every touch on the view it is attached to by always returning true, so those touch
 * events go no further.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;

final class IgnoreTouchListener implements android.view.View.OnTouchListener {

    final ConsumerIndexView panel;

    IgnoreTouchListener(ConsumerIndexView panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
