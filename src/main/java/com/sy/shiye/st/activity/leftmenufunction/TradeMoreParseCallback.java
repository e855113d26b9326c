/*
 * Rewrites the response map in place. The "tradeMoreList" array inside the JSON "data" object
 * becomes a list of row maps under "list_data1", which TradeMoreDataCallback then reads.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class TradeMoreParseCallback implements MapTransformer {
    TradeMoreParseCallback(TradeMoreActivity tradeMoreActivity) {
        this.activity = tradeMoreActivity;
    }

    final TradeMoreActivity activity;

    public final HashMap transform(HashMap hashMap) {
        try {
            JSONObject data = (JSONObject) hashMap.get("data");
            if (data != null) {
                // Both key arrays name the same eight fields, so each field keeps the same name in
                // the row maps.
                hashMap.put("list_data1", JsonListMapper.toMapList(new String[]{"logoName", "avg", "company", "code", "logoId", "orgid", "stockType", "logoFlag"}, new String[]{"logoName", "avg", "company", "code", "logoId", "orgid", "stockType", "logoFlag"}, JsonHelper.getJsonArray(data, "tradeMoreList")));
            }
        } catch (Exception e) {
        }
        // data is removed even when parsing failed. A failed parse leaves list_data1 absent, which
        // the data callback handles as an empty list when errorcode is "444".
        hashMap.remove("data");
        return hashMap;
    }
}
