package com.sy.shiye.st.adapter.bigdata;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches on the dialog's content from reaching the outer view, which would close it.
 */
final class LayoutTouchListener implements View.OnTouchListener {
    final BigDataAddAdapter adapter;

    LayoutTouchListener(BigDataAddAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
