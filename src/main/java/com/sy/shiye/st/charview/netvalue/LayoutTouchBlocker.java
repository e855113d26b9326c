/*
 * Consumes every touch event on the view it is attached to, whatever the action, without using the
 * owner.
 */
package com.sy.shiye.st.charview.netvalue;

import android.view.MotionEvent;
import android.view.View;

final class LayoutTouchBlocker implements View.OnTouchListener {
    final AssetsPileView owner;

    LayoutTouchBlocker(AssetsPileView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
