package com.sy.shiye.st.activity.leftmenufunction;

import android.view.KeyEvent;
import android.view.View;

/**
 * Sends the back control through the activity's onKeyDown as a back-key DOWN event, so it takes
 * the same path as the hardware back key.
 */
final class DetailBackClickListener implements View.OnClickListener {
    final StairsDetailActivity activity;

    DetailBackClickListener(StairsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
