/*
 * Unpacks the gzip-compressed JSON string under data.data and keeps the object on the panel as
 * cachedJson3, so SecondErrorCodeCallback can replay it later.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class SecondJsonParser implements MapTransformer {

    final StockChartPanel2 companyChart;

    SecondJsonParser(StockChartPanel2 stockChartPanel) {
        companyChart = stockChartPanel;
    }

    @Override
    @SuppressWarnings("rawtypes")
	public final HashMap transform(HashMap hashmap) {
        // A failed decode is dropped without logging and leaves the previous cachedJson3. data is
        // removed on both paths.
        try {
            companyChart.cachedJson3 = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) hashmap.get("data"), "data")));
        } catch (Exception exception) { }
        hashmap.remove("data");
        return hashmap;
    }
}
