/*
 * Prepares a raw response map for the economy view. It reads the string under "data" inside the
 * "data" JSON object, gunzips it, parses it as JSON, and stores the result of parseEconomicList
 * under "list_data1". Any failure leaves "list_data1" unset, so the handler then reads null.
 */
package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class ChinaEconomyJsonParser implements MapTransformer {
    final AshareIndexChinaEconomyChartView chinaEconomyView;

    ChinaEconomyJsonParser(
            AshareIndexChinaEconomyChartView chinaEconomyChartView) {
        this.chinaEconomyView = chinaEconomyChartView;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(
                    (JSONObject) map.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        if (jsonObject != null) {
            try {
                map.put("list_data1",
                        AshareIndexChinaEconomyChartView.parseEconomicList(jsonObject));
            } catch (Exception e) {
                // a list that fails to parse is left out of the result
            }
        }
        // The compressed payload is dropped on every path, and the same map object is changed in
        // place and returned.
        map.remove("data");
        return map;
    }
}
