package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class WorldIndexDataParser implements MapTransformer {
    final AShareIndexMarketView marketView;

    WorldIndexDataParser(final AShareIndexMarketView marketview)
    {
        marketView = marketview;
    }

    @Override
    public final HashMap transform(HashMap map)
    {
        HashMap hashmap;
        hashmap = map;
        try
        {
            // Unlike the other parsers, "data" here is a plain JSON object, not gzipped text.
            JSONObject jsonobject = (JSONObject) map.get("data");
            if(jsonobject != null)
            {
                JSONObject jsonobject1 = JsonHelper.getJsonObject(jsonobject, "world_index");
                hashmap.put("world_index", JsonHelper.getJsonArray(jsonobject1, "results"));
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        hashmap.remove("data");
        return hashmap;
    }
}
