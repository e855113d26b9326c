/*
 * Converts the raw response for LowRiseActivity: the JSON array lList inside data becomes a list
 * of maps under list_data1, each map keeping the same eleven field names, and data is then
 * dropped.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

/** 响应转换 */
final class LowRiseResponseParser implements MapTransformer {

    final LowRiseActivity activity;

    LowRiseResponseParser(LowRiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap transform(HashMap result) {
        try {
            JSONObject data = (JSONObject) result.get("data");
            if (data != null) {
                result.put("list_data1", JsonListMapper.toMapList(new String[]{"code", "logoId", "logoName", "currPrice", "stockType", "orgid", "rise", "name", "logoFlag", "changeRate", "reportTime"}, new String[]{"code", "logoId", "logoName", "currPrice", "stockType", "orgid", "rise", "name", "logoFlag", "changeRate", "reportTime"}, JsonHelper.getJsonArray(data, "lList")));
            }
        } catch (Exception e) {
        }
        // This runs outside the try, so data is removed even when it was absent or mapping threw;
        // in those cases list_data1 is simply left unset.
        result.remove("data");
        return result;
    }
}
