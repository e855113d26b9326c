/*
 * Decompresses the gzip text under data.data into a JSON object stored on chartView.klineJson,
 * which WrResultListener later checks and draws. On failure the field keeps its previous value,
 * and the compressed payload is still removed.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class WrDataParser implements MapTransformer {
    final StockChartPanel chartView;

    WrDataParser(StockChartPanel chartView) {
        this.chartView = chartView;
    }

    @Override
    public final HashMap transform(HashMap result) {
        try {
            chartView.klineJson = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) result.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        result.remove("data");
        return result;
    }
}
