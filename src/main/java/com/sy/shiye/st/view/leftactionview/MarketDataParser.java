/*
 * Rewrites a response map in place: the string under "data" inside the "data" object is gunzipped,
 * parsed as JSON and turned into a list under "list_data1", then "data" is removed.
 */
package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class MarketDataParser implements MapTransformer {
    final AShareIndexMarketView marketView;

    MarketDataParser(final AShareIndexMarketView marketview)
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
        // If unzipping, parsing or list building fails, "list_data1" stays unset, but "data" is
        // still removed below.
        if(json != null)
            try
            {
                map.put("list_data1", AShareIndexMarketView.parseMarketList(json));
            }
            catch(Exception ignored) { }
        map.remove("data");
        return map;
    }
}
