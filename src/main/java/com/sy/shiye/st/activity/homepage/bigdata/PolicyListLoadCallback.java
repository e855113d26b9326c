/*
 * Passes the list stored under list_data1 to the activity's showPolicyList, but only when
 * errorcode in the result map equals the string 444; any other code is ignored.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class PolicyListLoadCallback implements MapHandler {
    final BigDataCreateOwnPolicyActivity activity;
    PolicyListLoadCallback(BigDataCreateOwnPolicyActivity activity) { this.activity = activity; }

    @Override
    public void handle(HashMap resultMap) {
        if ("444".equals(resultMap.get("errorcode"))) {
            this.activity.showPolicyList((List) resultMap.get("list_data1"));
        }
    }
}
