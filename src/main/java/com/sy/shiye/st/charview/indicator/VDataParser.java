/*
 * Gunzips the string under data.data, parses it as JSON and stores it in cachedMinuteJson for
 * VDataCallback, then drops the data entry.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Unpacks the minute trend response and keeps it on the panel.
 */
final class VDataParser implements MapTransformer {
    final IndicatorPanel chart;

    VDataParser(IndicatorPanel chart) {
        this.chart = chart;
    }

    @Override
    public final HashMap transform(HashMap map) {
        try {
            // On any failure the catch leaves cachedMinuteJson at its previous value, and data is
            // still removed.
            chart.cachedMinuteJson = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(
                    (JSONObject) map.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.remove("data");
        return map;
    }
}
