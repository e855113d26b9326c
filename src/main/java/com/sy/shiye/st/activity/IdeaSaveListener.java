/*
 * Handles a save response: errorcode "444" together with msgcode "1" opens the skin panel through
 * showSkinPanel, and any other result shows the server's msgtxt as a short message.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.MapHandler;

final class IdeaSaveListener implements MapHandler {
    final RegisterIndustryAndIdeaActivity activity;

    IdeaSaveListener(RegisterIndustryAndIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap hashmap) {
        if ("444".equals((String) hashmap.get("errorcode")) && "1".equals(hashmap.get("msgcode"))) {
            RegisterIndustryAndIdeaActivity.showSkinPanel(activity);
        } else {
            activity.showShortMsg((String) hashmap.get("msgtxt"));
        }
    }
}
