/*
 * Converts the "hList" array in the response's "data" object into "list_data1" for
 * HightRiseActivity. The same eleven field names are passed as both name arrays to JsonListMapper.
 * Errors are swallowed and "data" is always removed, so after a failed parse the returned map
 * holds no "list_data1".
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class HightRiseDataParser implements MapTransformer {
    final HightRiseActivity activity;

    HightRiseDataParser(final HightRiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap maps) {
        try {
            final JSONObject jsonObject = (JSONObject) maps.get("data");
            if (jsonObject != null) {
                maps.put("list_data1", (Object) JsonListMapper.toMapList(new String[]{"code", "logoId", "logoName", "currPrice", "stockType", "orgid", "rise", "name", "logoFlag", "changeRate", "reportTime"}, new String[]{"code", "logoId", "logoName", "currPrice", "stockType", "orgid", "rise", "name", "logoFlag", "changeRate", "reportTime"}, JsonHelper.getJsonArray(jsonObject, "hList")));
            }
        } catch (Exception e) {
        }
        maps.remove("data");
        return maps;
    }
}
