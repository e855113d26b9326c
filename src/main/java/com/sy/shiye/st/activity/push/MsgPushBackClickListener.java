/*
 * Back button of the push settings screen: finishes the activity and applies a custom exit
 * transition.
 */
package com.sy.shiye.st.activity.push;

import android.view.View;

/**
 * Back button click listener for message push activity
 */
final class MsgPushBackClickListener implements View.OnClickListener {
    private final MsgPushActivity activity;

    MsgPushBackClickListener(MsgPushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // overridePendingTransition must follow finish to replace the default exit animation.
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
