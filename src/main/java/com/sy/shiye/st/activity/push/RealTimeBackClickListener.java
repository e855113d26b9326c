/*
 * Back button of the real-time reminder screen: finishes it and swaps in a custom exit transition.
 */
package com.sy.shiye.st.activity.push;

import android.view.View;

/**
 * Click listener for back button
 */
final class RealTimeBackClickListener implements View.OnClickListener {
    private final MsgPushRealTimeActivity activity;

    RealTimeBackClickListener(MsgPushRealTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // The transition call has to come right after finish to take effect.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
