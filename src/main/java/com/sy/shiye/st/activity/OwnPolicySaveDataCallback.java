/*
 * Reports a save result: errorcode "444" with msgcode "1" shows a fixed short message, and any
 * other result shows the server's msgtxt.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.MapHandler;

final class OwnPolicySaveDataCallback implements MapHandler {
    final BigDataOwnPolicyActivity activity;

    OwnPolicySaveDataCallback(BigDataOwnPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap hashmap) {
        if ("444".equals((String) hashmap.get("errorcode")) && "1".equals(hashmap.get("msgcode"))) {
            activity.showShortMsg("\u4fdd\u5b58\u6210\u529f");
        } else {
            activity.showShortMsg((String) hashmap.get("msgtxt"));
        }
    }
}
