package com.sy.shiye.st.view.usnews;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements
        View.OnTouchListener {
    final GroupPickerDialog owner;

    ConsumeTouchListener(GroupPickerDialog paramGroupPickerDialog) {
        owner = paramGroupPickerDialog;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        return true;
    }
}
