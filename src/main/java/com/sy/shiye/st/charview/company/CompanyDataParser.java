/*
 * Response transformer that gunzips the string under data.data, parses it into owner.indexData and
 * removes the data entry from the map it returns.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class CompanyDataParser implements MapTransformer {
    final StockChartView owner;

    CompanyDataParser(StockChartView v) {
        owner = v;
    }

    @Override
    public final HashMap transform(HashMap hashMap) {
        try {
            StockChartView v = owner;
            JSONObject jsonObj = (JSONObject) hashMap.get("data");
            v.indexData = new JSONObject(ZipFileUtils
                    .gunzip(JsonHelper.getStringOrEmpty(jsonObj, "data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removed even when parsing failed; in that case indexData keeps its previous value.
        hashMap.remove("data");
        return hashMap;
    }
}
