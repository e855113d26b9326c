/*
 * Shows a short message for a single reminder change on the real-time screen when the response
 * code parses to 1; other codes and unparsable responses show nothing.
 */
package com.sy.shiye.st.activity.push;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

/**
 * Callback handler for individual remind operation result
 */
final class RemindResultCallback implements MapConsumer {
    private final MsgPushRealTimeActivity activity;
    private final String flag;

    RemindResultCallback(MsgPushRealTimeActivity activity, String flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void accept(HashMap response) {
        try {
            if (Integer.parseInt((String) response.get("code")) == 1) {
                // Flag "0" reports a cancellation; any other value, null included, reports
                // success.
                if ("0".equals(flag)) {
                    activity.showShortMsg("取消提醒");
                } else {
                    activity.showShortMsg("成功提醒");
                }
            }
        } catch (Exception e) {
            // Ignore parsing errors
        }
    }
}
