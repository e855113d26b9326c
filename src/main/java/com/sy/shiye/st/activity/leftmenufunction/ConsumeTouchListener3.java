package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener3 implements View.OnTouchListener {
    final SpecialDetailActivity activity;

    ConsumeTouchListener3(SpecialDetailActivity activity) {
        this.activity = activity;
    }

    // Swallows every touch so it does not reach the views below.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true for every action, ACTION_DOWN included, keeps the whole gesture here.
        return true;
    }
}
