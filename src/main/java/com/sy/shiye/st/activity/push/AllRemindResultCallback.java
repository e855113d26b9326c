/*
 * Shows a short message after a request that changes reminders for every item on the real-time
 * screen, but only when the response code parses to 1.
 */
package com.sy.shiye.st.activity.push;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

/**
 * Callback handler for all remind operation result
 */
final class AllRemindResultCallback implements MapConsumer {
    private final MsgPushRealTimeActivity activity;
    private final String flag;

    AllRemindResultCallback(MsgPushRealTimeActivity activity, String flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void accept(HashMap response) {
        try {
            if (Integer.parseInt((String) response.get("code")) == 1) {
                // Flag "0" means the request cancelled reminders; any other value, including null,
                // gets the enable message.
                if ("0".equals(flag)) {
                    activity.showShortMsg("全部取消提醒");
                } else {
                    activity.showShortMsg("全部提醒");
                }
            }
        } catch (Exception e) {
            // Ignore parsing errors
        }
    }
}
