/*
 * Converts the "data" JSON object in a response map into the flat keys that CctvNewsDetailCallback
 * reads. These are six text fields from policyList, col_count and rise_colname, trade_list passed
 * on as a JSONArray, and dataList turned into list_data1. The map is changed in place and
 * returned.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import org.json.JSONArray;
import org.json.JSONObject;

final class CctvNewsDetailParser implements MapTransformer
{
    final BigDataCCTVNewsDetailActivity activity;
    
    CctvNewsDetailParser(final BigDataCCTVNewsDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final HashMap transform(final HashMap map) {
        try {
            final JSONObject jsonObject = (JSONObject)map.get("data");
            if (jsonObject != null) {
                final JSONArray jsonArray = JsonHelper.getJsonArray(jsonObject, "policyList");
                // All six text fields come from index 0, so later policyList entries are ignored.
                map.put("summary", JsonHelper.getStringAt(jsonArray, "summary", 0));
                map.put("desc", JsonHelper.getStringAt(jsonArray, "desc", 0));
                map.put("roll", JsonHelper.getStringAt(jsonArray, "roll", 0));
                map.put("update_date", JsonHelper.getStringAt(jsonArray, "update_date", 0));
                map.put("label", JsonHelper.getStringAt(jsonArray, "label", 0));
                map.put("type", JsonHelper.getStringAt(jsonArray, "type", 0));
                map.put("col_count", JsonHelper.getStringOrEmpty(jsonObject, "col_count"));
                map.put("rise_colname", JsonHelper.getStringOrEmpty(jsonObject, "rise_colname"));
                map.put("trade_list", JsonHelper.getJsonArray(jsonObject, "trade_list"));
                // Both key arrays are identical here, unlike the money detail parsers, whose
                // second array differs from the first.
                map.put("list_data1", JsonListMapper.toMapList(new String[] { "value3", "value4", "value1", "value2", "code", "orgid", "stockType", "desc", "trade" }, new String[] { "value3", "value4", "value1", "value2", "code", "orgid", "stockType", "desc", "trade" }, JsonHelper.getJsonArray(jsonObject, "dataList")));
            }
        }
        catch (Exception ex) {}
        // This runs outside the try, so "data" is removed on both the success and failure paths.
        map.remove("data");
        return map;
    }
}
