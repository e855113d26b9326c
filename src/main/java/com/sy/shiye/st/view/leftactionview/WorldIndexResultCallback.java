/*
 * On errorcode "444", sets timerActive again and hands the "world_index" array to updateIndexGrid;
 * other results change nothing.
 */
package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONArray;

final class WorldIndexResultCallback implements MapHandler {
    final AShareIndexMarketView marketView;

    WorldIndexResultCallback(final AShareIndexMarketView marketview)
    {
        marketView = marketview;
    }

    public final void handle(HashMap map)
    {
        if("444".equals((String)map.get("errorcode")))
        {
            marketView.timerActive = true;
            // A missing key gives null here, which is passed to updateIndexGrid as it is.
            JSONArray jsonarray = (JSONArray)map.get("world_index");
            AShareIndexMarketView.updateIndexGrid(marketView, jsonarray);
        }
    }
}
