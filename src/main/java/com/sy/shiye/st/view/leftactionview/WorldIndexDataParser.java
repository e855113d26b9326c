/*
 * Moves the "results" array of the "world_index" object inside "data" into the map under
 * "world_index", then removes "data". Unlike the other parsers, it expects "data" to be a
 * JSONObject already, with no gzip step.
 */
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
        try
        {
            JSONObject json = (JSONObject) map.get("data");
            // Without "data", the map only loses that key; a failed lookup prints its trace and
            // the removal still happens.
            if(json != null)
            {
                JSONObject section = JsonHelper.getJsonObject(json, "world_index");
                map.put("world_index", JsonHelper.getJsonArray(section, "results"));
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        map.remove("data");
        return map;
    }
}
