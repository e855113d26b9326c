/*
 * Handles the send-code response. A "msgcode" of "1" shows a short message and starts the
 * activity's countdown. Any other value, including a missing one, only shows a different short
 * message.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.MapHandler;

final class SendCodeCallback implements MapHandler {
    final CompleteInfoPhoneActivity activity;

    SendCodeCallback(CompleteInfoPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap hashmap) {
        if ("1".equals(hashmap.get("msgcode"))) {
            activity.showShortMsg("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f");
            CompleteInfoPhoneActivity.startCountdown(activity);
        } else {
            activity.showShortMsg("\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25");
        }
    }
}
