/*
 * Touch listener that never consumes events: returning false leaves each touch to the view's own
 * onTouchEvent.
 */
package com.sy.shiye.st.view.usnews;

import android.view.MotionEvent;
import android.view.View;

/**触摸事件不作处理*/
final class PassThroughTouchListener implements View.OnTouchListener{
    final GroupPickerDialog picker;

    PassThroughTouchListener(GroupPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
