/*
 * Hides the topic screen's panel when a message with what 10 arrives; all other messages are
 * ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

final class StairsTopicHandler extends Handler {
    final StairsTopicActivity activity;

    StairsTopicHandler(StairsTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 10) {
            StairsTopicActivity.hidePanel(activity);
        }
    }
}
