/*
 * Returns true for every touch, so the view it is set on consumes all touch events and its own
 * default touch handling never runs.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class SelectStockDialogContentTouchListener implements View.OnTouchListener {
    final BigDataSelectStockActivity activity;

    SelectStockDialogContentTouchListener(BigDataSelectStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
