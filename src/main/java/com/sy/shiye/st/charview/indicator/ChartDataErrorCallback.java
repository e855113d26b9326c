/*
 * Runs ChartDataLoadTask.parsePoints on the time_price_map inside data and stores the list, then
 * removes the raw data entry whether or not parsing succeeded.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Turns the refreshed intraday response into the point list under "list_data1".
 */
final class ChartDataErrorCallback implements MapTransformer {
    final USValuetionChart_PK chart;

    ChartDataErrorCallback(USValuetionChart_PK chart) {
        this.chart = chart;
    }

    @Override
    public final HashMap transform(HashMap map) {
        try {
            map.put("list_data1", ChartDataLoadTask.parsePoints(chart, JsonHelper.getJsonObject((JSONObject) map.get("data"), "time_price_map")));
        } catch (Exception e) {
            // On failure list_data1 is left unset, so ChartDataSuccessCallback skips drawing.
            e.printStackTrace();
        }
        map.remove("data");
        return map;
    }
}
