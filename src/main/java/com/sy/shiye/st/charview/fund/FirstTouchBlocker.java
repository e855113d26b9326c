/*
 * Returning true from onTouch means the view's own onTouchEvent, and so any click or scroll
 * handling, never runs for the events this listener receives.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event it receives.
 */
final class FirstTouchBlocker implements View.OnTouchListener {
    final FundIncomePanel owner;

    FirstTouchBlocker(FundIncomePanel fundincomepanel) {
        this.owner = fundincomepanel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    } 
}
