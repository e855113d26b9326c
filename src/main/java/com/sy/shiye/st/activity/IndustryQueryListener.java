/*
 * Handles a submit response on the industry screen: errorcode "444" with msgcode "1" opens the
 * skin panel through showSkinPanel, and any other result shows msgtxt as a short message.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.MapHandler;

final class IndustryQueryListener implements MapHandler {
    final RegisterIndustryActivity activity;

    IndustryQueryListener(RegisterIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap hashmap) {
        if ("444".equals((String) hashmap.get("errorcode")) && "1".equals(hashmap.get("msgcode"))) {
            RegisterIndustryActivity.showSkinPanel(activity);
        } else {
            activity.showShortMsg((String) hashmap.get("msgtxt"));
        }
    }
}
