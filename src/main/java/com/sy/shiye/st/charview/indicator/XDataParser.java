/*
 * Gunzips the string under data.data into cachedWeekJson for XDataCallback, then drops the data
 * entry from the map.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Unpacks the week trend response and keeps it on the panel; failures are
 * ignored.
 */
final class XDataParser implements MapTransformer {
    final IndicatorPanel chart;

    XDataParser(IndicatorPanel chart) {
        this.chart = chart;
    }

    @Override
    public final HashMap transform(HashMap map) {
        // The empty catch discards any error without printing it, and cachedWeekJson keeps its
        // previous value.
        try {
            chart.cachedWeekJson = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(
                    (JSONObject) map.get("data"), "data")));
        } catch (Exception e) {
        }
        map.remove("data");
        return map;
    }
}
