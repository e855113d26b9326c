/*
 * Transforms a response map for SpecialNextActivity. It reads the "columnlist" array of the "data"
 * JSONObject into a list of maps stored under "list_data1", then drops "data" so only parsed
 * values remain. Unlike the other parsers in this package, the JSON is used as is, with no gunzip
 * step.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class ColumnParser implements MapTransformer {
    final SpecialNextActivity activity;

    ColumnParser(SpecialNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap item) {
        try {
            JSONObject detailJson = (JSONObject) item.get("data");
            if (detailJson != null) {
                List columnList = JsonListMapper.toMapList(
                        new String[]{"title", "columnistId", "name", "headPic", "title",
                                "summary", "attestation", "createTime", "contentId", "readFlag"},
                        new String[]{"title", "columnistId", "name", "headPic", "title", "summary",
                                "attestation", "createTime", "contentId", "readFlag"},
                        JsonHelper.getJsonArray(detailJson, "columnlist"));
                item.put("list_data1", columnList);
            }
        } catch (Exception ignored) {
        }
        // This runs whether parsing succeeded or not. On failure the map has no "list_data1", and
        // a lookup of that key returns null.
        item.remove("data");
        return item;
    }
}
