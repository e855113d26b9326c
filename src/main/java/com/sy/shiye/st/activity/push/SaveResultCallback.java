/*
 * Handles the save response: a "code" of 1 sets result 1792, records the channel name
 * "MSG_PUSH_MYCREATE_SETTING_RESUME" in AppConfig and closes the screen.
 */
package com.sy.shiye.st.activity.push;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class SaveResultCallback implements MapConsumer {
    final MsgPushMyCreateSettingActivity activity;
    SaveResultCallback(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(HashMap map) {
        try {
            // A missing or non-numeric code throws into the empty catch, so the screen stays open
            // and shows no message.
            int i = Integer.parseInt((String)map.get("code"));
            if (i == 1) {
                activity.setResult(1792);
                AppConfig.setChannelName("MSG_PUSH_MYCREATE_SETTING_RESUME");
                activity.finish();
            }
        } catch (Exception exception) {
        }
    }
}
