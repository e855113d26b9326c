/*
 * Handles the response to a verification-code send. A msgcode of "1" shows a success message and
 * starts RegisterActivity's countdown; any other value, including a missing one, shows a failure
 * message.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.MapHandler;

final class SendCodeCallback2 implements MapHandler {
    final RegisterActivity activity;

    SendCodeCallback2(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap hashmap) {
        // Any exception here is printed and swallowed, so a malformed response leaves the screen
        // as it was.
        try {
            if ("1".equals((String)hashmap.get("msgcode"))) {
                activity.showShortMsg("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f");
                RegisterActivity.startCountdown(activity);
            } else {
                activity.showShortMsg("\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25");
                return;
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
