package com.sy.shiye.st.adapter.bigdata;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements View.OnTouchListener {
    final BigDataAddAdapter adapter;

    TouchListener(BigDataAddAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returns false, so the row's own clicks still fire.
        return false;
    }
}
