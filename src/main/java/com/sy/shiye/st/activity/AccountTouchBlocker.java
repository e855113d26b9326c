/*
 * Consumes every touch on the view it is attached to by returning true, so the event goes no
 * further.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class AccountTouchBlocker implements View.OnTouchListener {
    final AccountActivity activity;

    AccountTouchBlocker(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
