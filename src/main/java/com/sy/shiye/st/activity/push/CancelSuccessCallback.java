package com.sy.shiye.st.activity.push;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

/**
 * Callback for cancel push notification success
 */
final class CancelSuccessCallback implements MapConsumer {
    private final MsgPushActivity activity;

    CancelSuccessCallback(MsgPushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(HashMap response) {
        try {
            // A failed or unparseable code shows nothing and leaves the current list untouched.
            if (Integer.parseInt((String) response.get("code")) == 1) {
                activity.showShortMsg("取消提醒成功");
                // Reload push list after successful cancellation
                activity.loadPushList();
            }
        } catch (Exception e) {
            // Ignore parsing errors
        }
    }
}
