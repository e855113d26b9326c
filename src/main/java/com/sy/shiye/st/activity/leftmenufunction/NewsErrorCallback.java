/*
 * Prepares the news list response for AshareIndexNewsActivity and returns the same map it was
 * given.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class NewsErrorCallback implements MapTransformer {
    final AshareIndexNewsActivity activity;

    NewsErrorCallback(AshareIndexNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap map) {
        // Any parse failure is swallowed, and list_data1 may then be missing.
        try {
            JSONObject data = (JSONObject) map.get("data");
            // A null data leaves the map without list_data1.
            if (data != null) {
                JSONObject content = JsonHelper.getJsonObject(data, "response_content");
                // The cookie from response_content is kept on the activity. NewsRefreshListener
                // clears it to "" on a pull-to-refresh.
                activity.cookie = JsonHelper.getStringOrEmpty(content, "cookie");
                // zs_list becomes list_data1, a list of maps with src, title, publish_time and id,
                // which NewsResultCallback reads.
                map.put("list_data1", JsonListMapper.toMapList(new String[] { "src", "title", "publish_time", "id" },
                        new String[] { "src", "title", "publish_time", "id" }, JsonHelper.getJsonArray(content, "zs_list")));
            }
        } catch (Exception e) {
        }
        // The raw data object is removed in every case, including after a failure.
        map.remove("data");
        return map;
    }
}
