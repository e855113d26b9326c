/*
 * Handles the answer to HostItemDetailActivity's id request.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

final class ItemRequestCallback implements MapHandler {
    final HostItemDetailActivity activity;

    ItemRequestCallback(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map) {
        // Only errorcode "444" is acted on; for any other code the screen is left as it was.
        if ("444".equals(map.get("errorcode"))) {
            // Reads data.contentInfo.contentId, so both nested objects feed the id.
            String contentId = JsonHelper.getStringOrEmpty(JsonHelper.getJsonObject((JSONObject) map.get("data"), "contentInfo"),
                    "contentId");
            // An empty id skips the detail load and keeps the refresh button visible. A non-empty
            // id is stored, the button is hidden and loadDetail runs with the new id.
            if (contentId.length() != 0) {
                activity.contentId = contentId;
                activity.refreshButton.setVisibility(View.GONE);
                activity.loadDetail();
            }
        }
    }
}
