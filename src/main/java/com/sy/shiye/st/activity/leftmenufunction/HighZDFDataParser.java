/*
 * Builds "list_data1" for HighZDFActivity from the "riseDataList" array in the response's "data"
 * object, passing the same five field names as both name arrays to JsonListMapper. Exceptions are
 * swallowed and "data" is removed in every case, so a failed parse returns the map without
 * "list_data1".
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class HighZDFDataParser implements MapTransformer {
    final HighZDFActivity activity;

    HighZDFDataParser(final HighZDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap maps) {
        try {
            final JSONObject jsonObject = (JSONObject) maps.get("data");
            if (jsonObject != null) {
                maps.put("list_data1", (Object) JsonListMapper.toMapList(new String[]{"typeFlag", "logoFlag", "logoId", "logoName", "number"}, new String[]{"typeFlag", "logoFlag", "logoId", "logoName", "number"}, JsonHelper.getJsonArray(jsonObject, "riseDataList")));
            }
        } catch (Exception e) {
        }
        maps.remove("data");
        return maps;
    }
}
