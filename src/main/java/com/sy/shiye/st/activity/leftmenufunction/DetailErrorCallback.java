/*
 * Reshapes the raw host-item detail response. From "contentInfo" it stores the body parts, title,
 * summary and source on the activity. It puts the create time, read count and mapped comment rows
 * into the map. "data" is then removed whatever happened during parsing.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class DetailErrorCallback implements MapTransformer {
    final HostItemDetailActivity activity;

    DetailErrorCallback(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap map) {
        try {
            JSONObject data = (JSONObject) map.get("data");
            // With no data, only the removal runs, and the map goes on without "list_data1",
            // "createTime" or "readCount".
            if (data != null) {
                JSONObject content = JsonHelper.getJsonObject(data, "contentInfo");
                try {
                    // "raw" is a JSON array written as a string. If it is missing or unreadable,
                    // contents becomes an empty array.
                    activity.contents = new JSONArray(JsonHelper.getStringOrEmpty(content, "raw"));
                } catch (Exception e) {
                    activity.contents = new JSONArray();
                }
                activity.title = JsonHelper.getStringOrEmpty(content, "title");
                activity.summary = JsonHelper.getStringOrEmpty(content, "summary");
                activity.authorName = JsonHelper.getStringOrEmpty(content, "source");
                // The article fields go onto the activity, while the time and read count travel in
                // the map to the handler.
                map.put("createTime", JsonHelper.getStringOrEmpty(content, "createTime"));
                map.put("readCount", JsonHelper.getStringOrEmpty(content, "readCount"));
                String[] keys = new String[] { "content", "nickname", "createTime", "headPic", "officialFlag", "baseContent",
                        "baseNickname" };
                // The key arrays are paired by position: "content" pairs with "comment", and the
                // other six names pair with themselves.
                map.put("list_data1", JsonListMapper.toMapList(keys, new String[] { "comment", "nickname", "createTime",
                        "headPic", "officialFlag", "baseContent", "baseNickname" }, JsonHelper.getJsonArray(data, "commentInfo")));
            }
        } catch (Exception e) {
        }
        // Any exception above is swallowed and still ends here, so the map always leaves without
        // "data".
        map.remove("data");
        return map;
    }
}
