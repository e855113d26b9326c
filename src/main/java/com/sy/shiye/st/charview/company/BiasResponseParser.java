/*
 * Decodes the gzip-compressed JSON string found under data.data in the response into the panel's
 * cachedJson7, which BiasResultCallback renders from. A failure prints its stack trace and leaves
 * cachedJson7 as it was.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Unpacks the response data into {@link StockChartPanel2#cachedJson7}.
 */
final class BiasResponseParser implements MapTransformer {

    private final StockChartPanel2 panel;

    BiasResponseParser(StockChartPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public HashMap transform(HashMap map) {
        try {
            panel.cachedJson7 = new JSONObject(ZipFileUtils.gunzip(
                    JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This entry is dropped in every case, so the map passed on holds no raw payload and the
        // parsed result lives only on the panel.
        map.remove("data");
        return map;
    }
}
