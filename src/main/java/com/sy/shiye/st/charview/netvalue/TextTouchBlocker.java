/*
 * Consumes every touch event on the view it is set on, returning true regardless of the action.
 */
package com.sy.shiye.st.charview.netvalue;

import android.view.MotionEvent;
import android.view.View;

final class TextTouchBlocker implements View.OnTouchListener {
    final AssetsPileView owner;

    TextTouchBlocker(AssetsPileView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
