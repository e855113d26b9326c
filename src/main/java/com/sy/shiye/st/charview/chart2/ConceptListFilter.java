/*
 * Reshapes the response map of ChartTabView's period request. The conceptListInfo object under
 * data is stored as a JSON string under list, which PeriodDataCallback hands to ConceptChartPanel.
 * data is removed whether or not that succeeded.
 */
package com.sy.shiye.st.charview.chart2;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class ConceptListFilter
implements MapTransformer {
    final ChartTabView owner;

    ConceptListFilter(ChartTabView chartTabView) {
        this.owner = chartTabView;
    }

    @Override
    public final HashMap transform(HashMap hashMap) {
        try {
            JSONObject data = (JSONObject)hashMap.get("data");
            if (data != null) {
                hashMap.put("list", JsonHelper.getJsonObject(data, "conceptListInfo").toString());
            }
        }
        catch (Exception ignored) {}
        hashMap.remove("data");
        return hashMap;
    }
}
