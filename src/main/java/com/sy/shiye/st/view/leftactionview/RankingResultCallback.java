/*
 * For errorcode "444", passes the five arrays in the map to AShareIndexMarketView.postIndexUpdate
 * and sets timerActive again; other results leave the view unchanged.
 */
package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONArray;

final class RankingResultCallback implements MapHandler {
    final AShareIndexMarketView marketView;

    RankingResultCallback(final AShareIndexMarketView marketview)
    {
        marketView = marketview;
    }

    public final void handle(HashMap map)
    {
        String errorCode = (String)map.get("errorcode");
        if("444".equals(errorCode))
        {
            // A key that was never set is read as null and passed on unchanged.
            JSONArray jsonarray = (JSONArray)map.get("shareList");
            JSONArray jsonarray1 = (JSONArray)map.get("world_index");
            JSONArray jsonarray2 = (JSONArray)map.get("futures");
            JSONArray jsonarray3 = (JSONArray)map.get("topTrade");
            JSONArray jsonarray4 = (JSONArray)map.get("topConcept");
            AShareIndexMarketView.postIndexUpdate(marketView, jsonarray, jsonarray1, jsonarray2, jsonarray3, jsonarray4);
            marketView.timerActive = true;
        }
    }
}
