/*
 * Turns the "list" array under "data" into maps holding contentId, picUrl, id and state, stores
 * them at "list_data1" for HostDetailDataCallback and removes the raw "data" entry.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class HostDetailCompleteCallback implements MapTransformer {
    final HostDetailActivity activity;

    HostDetailCompleteCallback(HostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap result) {
        try {
            // The source and target key arrays are identical, so each field keeps its JSON name in
            // the maps; on an exception only the stack trace is printed.
            result.put("list_data1", JsonListMapper.toMapList(new String[] { "contentId", "picUrl", "id", "state" },
                    new String[] { "contentId", "picUrl", "id", "state" }, JsonHelper.getJsonArray((JSONObject) result.get("data"), "list")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        result.remove("data");
        return result;
    }
}
