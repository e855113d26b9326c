/*
 * Handler that hides the activity's slide panel when it receives message 10 and ignores all other
 * codes. It is bound to the creating thread's Looper.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

final class CompleteUserInfoHandler extends Handler {
    final CompleteUserInfoActivity activity;

    CompleteUserInfoHandler(CompleteUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 10) {
            CompleteUserInfoActivity.hideSlidePanel(activity);
        }
    }
}
