/*
 * Rewrites the response map in place. The "changeRateList" array inside the JSON "data" object
 * becomes a list of row maps under "list_data1", which TurnoverRateDataCallback then reads.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class TurnoverRateParseCallback implements MapTransformer {
    TurnoverRateParseCallback(TurnoverRateActivity turnoverActivity) {
        this.activity = turnoverActivity;
    }

    final TurnoverRateActivity activity;

    public final HashMap transform(HashMap hashMap) {
        try {
            JSONObject data = (JSONObject) hashMap.get("data");
            if (data != null) {
                // Both key arrays name the same eleven fields, so each field keeps the same name
                // in the row maps.
                hashMap.put("list_data1", JsonListMapper.toMapList(new String[]{"code", "logoId", "logoName", "currPrice", "stockType", "orgid", "rise", "name", "logoFlag", "changeRate", "reportTime"}, new String[]{"code", "logoId", "logoName", "currPrice", "stockType", "orgid", "rise", "name", "logoFlag", "changeRate", "reportTime"}, JsonHelper.getJsonArray(data, "changeRateList")));
            }
        } catch (Exception e) {
        }
        // data is removed even when parsing failed. A failed parse leaves list_data1 absent, which
        // the data callback handles as an empty list when errorcode is "444".
        hashMap.remove("data");
        return hashMap;
    }
}
