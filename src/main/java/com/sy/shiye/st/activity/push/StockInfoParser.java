/*
 * Turns the raw response map into the form StockDetailCallback reads. The "stockInfo" array inside
 * the "data" JSON object becomes a list of maps stored under "list_data1", holding the eleven
 * listed fields.
 */
package com.sy.shiye.st.activity.push;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class StockInfoParser implements MapTransformer {
    final MsgPushMyCreateSettingActivity activity;
    StockInfoParser(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap map) {
        String as[];
        JSONObject jsonobject;
        try {
            jsonobject = (JSONObject)map.get("data");
            if (jsonobject != null) {
                as = (new String[] {"code", "currPrice", "currRise", "highPrice", "highPriceFlag", "highRise", "highRiseFlag", "lowPrice", "lowPriceFlag", "lowRise", "lowRiseFlag"});
                map.put("list_data1", JsonListMapper.toMapList(as, as, JsonHelper.getJsonArray(jsonobject, "stockInfo")));
            }
        } catch (Exception exception) {
        }
        // "data" is removed even when it was absent or parsing failed, so the returned map never
        // carries the JSON object.
        map.remove("data");
        return map;
    }
}
