/*
 * Decodes a column list for SpecialNextActivity from the "myColumnlist" array. It gunzips the
 * inner "data" string, parses it, maps the array under "list_data1" and removes "data". The steps
 * match ColumnistParser, and the ten keys mapped match ColumnParser's.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class MyColumnParser implements MapTransformer {
    final SpecialNextActivity activity;

    MyColumnParser(SpecialNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap item) {
        // This is null when decompression or parsing throws. The map is then returned without
        // "list_data1", and any later mapping error also leaves that key unset.
        JSONObject detailJson = null;
        try {
            detailJson = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) item.get("data"), "data")));
        } catch (Exception ignored) {
        }
        if (detailJson != null) {
            try {
                List columnList = JsonListMapper.toMapList(
                        new String[]{"title", "columnistId", "name", "headPic", "title", "summary", "attestation", "createTime", "contentId", "readFlag"},
                        new String[]{"title", "columnistId", "name", "headPic", "title", "summary", "attestation", "createTime", "contentId", "readFlag"},
                        JsonHelper.getJsonArray(detailJson, "myColumnlist"));
                item.put("list_data1", columnList);
            } catch (Exception ignored) {
            }
        }
        item.remove("data");
        return item;
    }
}
