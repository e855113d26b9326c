/*
 * Gunzips the "data" string inside the map's "data" object into page.kdjJson, which
 * PrimaryRetryCallback reads. It then removes "data" and returns the same map, and a decoding
 * failure leaves kdjJson unchanged.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class PrimaryPayloadParser implements MapTransformer {
    final StockChartPanel page;

    PrimaryPayloadParser(StockChartPanel view) {
        this.page = view;
    }

    @Override
    public final HashMap transform(HashMap map) {
        try {
            page.kdjJson = new JSONObject(ZipFileUtils.gunzip(com.sy.shiye.st.util.JsonHelper.getStringOrEmpty((JSONObject)map.get("data"), "data")));
        } catch (Exception ignored) {
            ;
        }

        map.remove("data");
        return map;
    }
}
