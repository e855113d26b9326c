/*
 * Click handler that opens the real-time reminder screen from the push settings screen using an
 * explicit intent without extras, started through ActivityNav.
 */
package com.sy.shiye.st.activity.push;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

/**
 * Click listener for real-time remind navigation
 */
final class RealTimeNavClickListener implements View.OnClickListener {
    private final MsgPushActivity activity;

    RealTimeNavClickListener(MsgPushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MsgPushRealTimeActivity.class);
        ActivityNav.startActivity(activity, intent, false);
    }
}
