/*
 * Returns true for every touch, so the header view it is set on consumes all touch events and its
 * default touch handling never runs.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class SelectStockHeaderTouchListener implements View.OnTouchListener {
    final BigDataSelectStockActivity activity;

    SelectStockHeaderTouchListener(BigDataSelectStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
