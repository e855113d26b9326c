/*
 * Unpacks a compressed K-line snapshot from a response into the owning panel's cachedJson2, where
 * KLineRetryCallback can reuse it.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * KLine response parser: unpacks the data field into the cached JSON
 */
final class KLineResponseParser implements MapTransformer {

    final StockChartPanel2 owner;

    KLineResponseParser(StockChartPanel2 panel) {
        this.owner = panel;
    }

    /**
     * Reads data.data, passes it through ZipFileUtils.gunzip and parses the result. On any failure
     * the error is logged and cachedJson2 keeps its old value, and data is removed either way.
     */
    @Override
    public final HashMap transform(HashMap response) {
        try {
            JSONObject resultJson = (JSONObject) response.get("data");
            String gzipedBase64 = JsonHelper.getStringOrEmpty(resultJson, "data");
            String jsonStr = ZipFileUtils.gunzip(gzipedBase64);
            this.owner.cachedJson2 = new JSONObject(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        response.remove("data");
        return response;
    }
}
