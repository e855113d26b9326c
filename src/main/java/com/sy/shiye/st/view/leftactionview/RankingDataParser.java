package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class RankingDataParser implements MapTransformer {
    final AShareIndexMarketView marketView;

    RankingDataParser(final AShareIndexMarketView marketview)
    {
        marketView = marketview;
    }

    @Override
    public final HashMap transform(HashMap map)
    {
        HashMap hashmap = map;
        JSONObject jsonobject;
        try
        {
            // The payload is gzipped JSON text stored under data.data.
            jsonobject = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            jsonobject = null;
        }
        if(jsonobject != null)
            try
            {
                // The array key differs by section: "results" for the first three, then
                // "tradeList" and "cList".
                JSONObject jsonobject1 = JsonHelper.getJsonObject(jsonobject, "shareList");
                hashmap.put("shareList", JsonHelper.getJsonArray(jsonobject1, "results"));
                jsonobject1 = JsonHelper.getJsonObject(jsonobject, "world_index");
                hashmap.put("world_index", JsonHelper.getJsonArray(jsonobject1, "results"));
                jsonobject1 = JsonHelper.getJsonObject(jsonobject, "futures");
                hashmap.put("futures", JsonHelper.getJsonArray(jsonobject1, "results"));
                jsonobject1 = JsonHelper.getJsonObject(jsonobject, "topTrade");
                hashmap.put("topTrade", JsonHelper.getJsonArray(jsonobject1, "tradeList"));
                jsonobject1 = JsonHelper.getJsonObject(jsonobject, "topConcept");
                hashmap.put("topConcept", JsonHelper.getJsonArray(jsonobject1, "cList"));
            }
            catch(Exception exception1) { }
        // "data" is always removed, so only the extracted arrays travel on.
        hashmap.remove("data");
        return hashmap;
    }
}
