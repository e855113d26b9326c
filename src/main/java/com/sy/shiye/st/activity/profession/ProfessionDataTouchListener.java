/*
 * Touch listener that takes no action and returns false, so the touched view still receives and
 * handles every event.
 */
package com.sy.shiye.st.activity.profession;

import android.view.MotionEvent;
import android.view.View;

final class ProfessionDataTouchListener implements View.OnTouchListener {
    final ProfessionDataActivity activity;
    ProfessionDataTouchListener(ProfessionDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
