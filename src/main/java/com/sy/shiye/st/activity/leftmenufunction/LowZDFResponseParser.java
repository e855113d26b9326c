/*
 * Turns the data JSON of a LowZDF response into list_data1, a list of maps built from the
 * fallDataList array with five fields each, then removes data.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

/** 响应转换 */
final class LowZDFResponseParser implements MapTransformer {

    final LowZDFActivity activity;

    LowZDFResponseParser(LowZDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap transform(HashMap result) {
        try {
            JSONObject data = (JSONObject) result.get("data");
            if (data != null) {
                result.put("list_data1", JsonListMapper.toMapList(new String[]{"typeFlag", "logoFlag", "logoId", "logoName", "number"}, new String[]{"typeFlag", "logoFlag", "logoId", "logoName", "number"}, JsonHelper.getJsonArray(data, "fallDataList")));
            }
        } catch (Exception e) {
        }
        // This runs after the try, so data is dropped even when it was absent or mapping threw;
        // list_data1 then stays unset and the callback takes its empty-list branch.
        result.remove("data");
        return result;
    }
}
