/*
 * On touch, calls attachKeyBoard while the search box's input type is TYPE_NULL, then restores the
 * saved type.
 */
package com.sy.shiye.st.activity;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class WpStockTouchListener implements View.OnTouchListener {
    final WpStockActivity activity;

    WpStockTouchListener(WpStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int i = activity.searchEdit.getInputType();
        activity.searchEdit.setInputType(InputType.TYPE_NULL);
        activity.attachKeyBoard(activity.searchEdit);
        activity.searchEdit.setInputType(i);
        // Returning false lets the box handle the touch as usual.
        return false;
    }
}
