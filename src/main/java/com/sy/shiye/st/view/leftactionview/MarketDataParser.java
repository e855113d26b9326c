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

    /**
     * Runs before MarketResultCallback and replaces the gzipped "data" entry with "list_data1".
     */
    @Override
    public final HashMap transform(HashMap map)
    {
        HashMap hashmap = map;
        JSONObject jsonobject;
        try
        {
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
                hashmap.put("list_data1", AShareIndexMarketView.parseMarketList(jsonobject));
            }
            catch(Exception exception2) { }
        // "data" is removed whether or not parsing succeeded.
        hashmap.remove("data");
        return hashmap;
    }
}
