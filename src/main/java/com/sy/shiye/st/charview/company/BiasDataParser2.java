/*
 * Decompresses the gzip text under data.data of a response map into a JSON object and stores it on
 * chartView.indicatorJson, where BiasResultListener reads it.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class BiasDataParser2 implements MapTransformer {
    final StockChartPanel chartView;

    BiasDataParser2(StockChartPanel chartView) {
        this.chartView = chartView;
    }

    @Override
    public final HashMap transform(HashMap param) {
        try {
            chartView.indicatorJson = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) param.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The compressed payload is dropped even when decoding failed. In that case indicatorJson
        // keeps its previous value.
        param.remove("data");
        return param;
    }
}
