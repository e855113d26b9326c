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

    /**
     * Replaces the raw "data" JSON with list_data1, a list of maps keyed by the same eight names.
     * Parse errors are swallowed, and "data" is removed either way, so list_data1 may be absent.
     */
    public final HashMap transform(HashMap hashMap) {
        HashMap hashMap2 = hashMap;
        try {
            JSONObject jSONObject = (JSONObject) hashMap2.get("data");
            if (jSONObject != null) {
                hashMap2.put("list_data1", JsonListMapper.toMapList(new String[]{"logoName", "avg", "company", "code", "logoId", "orgid", "stockType", "logoFlag"}, new String[]{"logoName", "avg", "company", "code", "logoId", "orgid", "stockType", "logoFlag"}, JsonHelper.getJsonArray(jSONObject, "tradeMoreList")));
            }
        } catch (Exception e) {
        }
        hashMap2.remove("data");
        return hashMap2;
    }
}
