/*
 * Response transformer that gunzips the string under data.data into owner.extraData, then drops
 * the data entry and returns the same map.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class ExtraDataParser implements MapTransformer {
    final StockChartView owner;

    ExtraDataParser(StockChartView chartView) {
        owner = chartView;
    }

    @Override
    public final HashMap transform(HashMap map) {
        try {
            JSONObject jsonObj = (JSONObject) map.get("data");
            String jsonStr = JsonHelper.getStringOrEmpty(jsonObj, "data");
            owner.extraData = new JSONObject(ZipFileUtils.gunzip(jsonStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not parsing succeeded; on failure extraData is left unchanged.
        map.remove("data");
        return map;
    }
}
