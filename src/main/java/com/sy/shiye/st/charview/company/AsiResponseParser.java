/*
 * Decodes the gzip-compressed JSON string found under data.data in the response map into the
 * panel's cachedJson6, which AsiResultCallback renders from. If decoding or parsing fails,
 * cachedJson6 keeps its previous value and nothing is reported.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Unpacks the response data into {@link StockChartPanel2#cachedJson6}.
 */
final class AsiResponseParser implements MapTransformer {

    private final StockChartPanel2 panel;

    AsiResponseParser(StockChartPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public HashMap transform(HashMap map) {
        try {
            panel.cachedJson6 = new JSONObject(ZipFileUtils.gunzip(
                    JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
        } catch (Exception unused) {
        }
        // The raw entry is removed whether or not parsing worked, so later handlers get the parsed
        // form only from the panel.
        map.remove("data");
        return map;
    }
}
