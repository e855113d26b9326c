/*
 * Back button for ReleaseAllMessagesActivity.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.KeyEvent;
import android.view.View;

final class ReleaseBackClickListener implements View.OnClickListener {
    final ReleaseAllMessagesActivity activity;

    ReleaseBackClickListener(ReleaseAllMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A back-key down event is built and passed to onKeyDown, so the button follows the same
        // path as the hardware back key.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
