/*
 * Unpacks the gzip-compressed JSON string found under data.data in the response map and keeps the
 * object on the panel as cachedJson1, so ErrorCodeCallback2 can replay it later.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class FirstJsonParser implements MapTransformer {

    final StockChartPanel2 companyChart;

    FirstJsonParser(StockChartPanel2 stockChartPanel) {
        companyChart = stockChartPanel;
    }

    @Override
    public final HashMap transform(HashMap hashmap) {
        // If decoding fails, the assignment never happens and the previous cachedJson1 stays. The
        // raw data entry is removed on both paths.
        try {
            companyChart.cachedJson1 = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) hashmap.get("data"), "data")));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        hashmap.remove("data");
        return hashmap;
    }
}
