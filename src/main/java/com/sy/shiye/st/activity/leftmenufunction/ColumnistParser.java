/*
 * Decodes a columnist list for SpecialListActivity. The inner "data" string of the "data"
 * JSONObject is gunzipped and parsed as JSON. Its "columnist" array then becomes a list of maps
 * under "list_data1", with keys columnistId, name, headPic, attestation and valid, and "data" is
 * removed.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class ColumnistParser implements MapTransformer {
    final SpecialListActivity activity;

    ColumnistParser(SpecialListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap item) {
        // This stays null if decompression or JSON parsing throws, and then nothing is stored
        // under "list_data1".
        JSONObject detailJson = null;
        try {
            detailJson = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) item.get("data"), "data")));
        } catch (Exception ignored) {
        }
        if (detailJson != null) {
            try {
                List columnistList = JsonListMapper.toMapList(
                        new String[]{"columnistId", "name", "headPic", "attestation", "valid"},
                        new String[]{"columnistId", "name", "headPic", "attestation", "valid"},
                        JsonHelper.getJsonArray(detailJson, "columnist"));
                item.put("list_data1", columnistList);
            } catch (Exception ignored) {
            }
        }
        item.remove("data");
        return item;
    }
}
