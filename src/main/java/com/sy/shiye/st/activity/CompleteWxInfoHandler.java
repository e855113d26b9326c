/*
 * Handler that hides the CompleteUserInfoForWxActivity slide panel when it receives message 10 and
 * ignores all other codes. It is bound to the creating thread's Looper.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

final class CompleteWxInfoHandler extends Handler {
    final CompleteUserInfoForWxActivity activity;

    CompleteWxInfoHandler(CompleteUserInfoForWxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 10) {
            CompleteUserInfoForWxActivity.hideSlidePanel(activity);
        }
    }
}
