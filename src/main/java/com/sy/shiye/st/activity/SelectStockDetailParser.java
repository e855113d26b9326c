/*
 * Copies col_count, rise_colname and the dataList rows from the top level of the "data" JSON
 * object into the map, reading no response_content wrapper. It then removes "data" on every path
 * and returns the same map.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import org.json.JSONObject;

final class SelectStockDetailParser implements MapTransformer
{
    final BigDataSelectStockDetailActivity activity;
    
    SelectStockDetailParser(final BigDataSelectStockDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final HashMap transform(final HashMap map) {
        try {
            final JSONObject jsonObject = (JSONObject)map.get("data");
            if (jsonObject != null) {
                map.put("col_count", JsonHelper.getStringOrEmpty(jsonObject, "col_count"));
                map.put("rise_colname", JsonHelper.getStringOrEmpty(jsonObject, "rise_colname"));
                // Both key arrays are identical, so the row key names match those written by
                // CctvNewsDetailParser.
                map.put("list_data1", JsonListMapper.toMapList(new String[] { "value3", "value4", "value1", "value2", "code", "orgid", "stockType", "desc", "trade" }, new String[] { "value3", "value4", "value1", "value2", "code", "orgid", "stockType", "desc", "trade" }, JsonHelper.getJsonArray(jsonObject, "dataList")));
            }
        }
        catch (Exception ex) {}
        map.remove("data");
        return map;
    }
}
