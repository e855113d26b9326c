package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class DialogContentTouchListener implements View.OnTouchListener {

    DialogContentTouchListener(BigDataOwnActivity activity0) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
