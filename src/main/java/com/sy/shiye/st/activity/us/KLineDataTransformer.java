/*
 * Pulls the trade time and last price out of a quote response map before it is passed on:
 * reportTime goes back into the map and the price goes onto the activity.
 */
package com.sy.shiye.st.activity.us;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

final class KLineDataTransformer implements MapTransformer {
    final USKLineFullScreenActivity activity;

    KLineDataTransformer(USKLineFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap transform(HashMap map) {
        try {
            // A missing or wrong-typed "data" entry ends in the silent catch, so the map still
            // comes back, only without reportTime.
            JSONObject data = (JSONObject) map.get("data");
            if(data != null){
                JSONObject realtimeList = JsonHelper.getJsonObject(data, "realtime_list");
                if(realtimeList != null && realtimeList.length() != 0){
                    String reportTime = JsonHelper.getStringOrEmpty(realtimeList, "trade_time");
                    map.put("reportTime", reportTime);
                    activity.latestPriceStr = JsonHelper.getStringOrEmpty(realtimeList, "last_price");
                }
            }
        } catch(Exception ex) {
        }

        // Removal runs even after a caught exception, so callers never get the raw "data" entry
        // back.
        map.remove("data");
        return map;
    }
}
