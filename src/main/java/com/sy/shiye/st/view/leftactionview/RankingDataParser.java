/*
 * Unpacks the gzipped "data" string of a response map into five JSON arrays stored under
 * "shareList", "world_index", "futures", "topTrade" and "topConcept", then drops "data".
 */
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
        JSONObject json;
        try
        {
            json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            json = null;
        }
        if(json != null)
            try
            {
                // Each array sits inside its own object: the first three are under "results",
                // topTrade is under "tradeList" and topConcept is under "cList".
                JSONObject section = JsonHelper.getJsonObject(json, "shareList");
                map.put("shareList", JsonHelper.getJsonArray(section, "results"));
                section = JsonHelper.getJsonObject(json, "world_index");
                map.put("world_index", JsonHelper.getJsonArray(section, "results"));
                section = JsonHelper.getJsonObject(json, "futures");
                map.put("futures", JsonHelper.getJsonArray(section, "results"));
                section = JsonHelper.getJsonObject(json, "topTrade");
                map.put("topTrade", JsonHelper.getJsonArray(section, "tradeList"));
                section = JsonHelper.getJsonObject(json, "topConcept");
                map.put("topConcept", JsonHelper.getJsonArray(section, "cList"));
            }
            catch(Exception ignored) { }
        map.remove("data");
        return map;
    }
}
