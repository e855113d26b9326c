/*
 * Handles WpReplayActivity's overlay message codes: 10 only hides overlayLayout, while 11 calls
 * takePhoto and 12 calls pickPhoto before hiding it; any other code is ignored.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class WpReplayHandler extends Handler {
    final WpReplayActivity activity;

    WpReplayHandler(WpReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                activity.overlayLayout.setVisibility(View.GONE);
                break;
            case 11:
                WpReplayActivity.takePhoto(activity);
                activity.overlayLayout.setVisibility(View.GONE);
                break;
            case 12:
                WpReplayActivity.pickPhoto(activity);
                activity.overlayLayout.setVisibility(View.GONE);
                break;
        }
    }
}
