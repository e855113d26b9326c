/*
 * Handles the follow-up rise/fall request for IndustryValuetionView. When errorcode is "444" and
 * the response has a non-empty fallList, it rewrites the "data" of the rise/fall row already in
 * the view's dataList. It then asks the adapter to redraw. The row is at index 2 when hasTrend is
 * set and 1 otherwise, matching the trend, stock, rise/fall order the parser builds when those
 * rows exist.
 */
package com.sy.shiye.st.view.industry;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class IndustryValuationRiseFallCallback implements MapHandler {
    final IndustryValuetionView valuationView;

    IndustryValuationRiseFallCallback(IndustryValuetionView view) {
        valuationView = view;
    }

    @Override
    public final void handle(HashMap map) {
        if (!"444".equals((String) map.get("errorcode"))) return;
        JSONObject jsonObject;
        if ((jsonObject = (JSONObject) map.get("data")) == null || jsonObject.length() == 0)
            return;
        JSONArray riseListArray;
        JSONArray fallListArray;
        try {
            riseListArray = JsonHelper.getJsonArray(jsonObject, "riseList");
            fallListArray = JsonHelper.getJsonArray(jsonObject, "fallList");
            // Nothing changes while dataList is null or empty, so a response that arrives before
            // showList has stored a list is ignored.
            if (fallListArray != null && fallListArray.length() != 0 && valuationView.dataList != null && valuationView.dataList.size() != 0) {
                if (valuationView.hasTrend) {
                    HashMap RiseAndFallListMap = (HashMap) valuationView.dataList.get(2);
                    // String.valueOf writes "null" for a missing riseList, giving the same
                    // "rise@fall" text the parser produces.
                    RiseAndFallListMap.put("data", String.valueOf(riseListArray) + "@" + fallListArray.toString());
                    // The row map is changed in place, so set() stores the same object back; the
                    // adapter call afterwards drops cached row views so the new data is drawn.
                    valuationView.dataList.set(2, RiseAndFallListMap);
                } else {
                    HashMap RiseAndFallListMap = (HashMap) valuationView.dataList.get(1);
                    RiseAndFallListMap.put("data", String.valueOf(riseListArray) + "@" + fallListArray.toString());
                    valuationView.dataList.set(1, RiseAndFallListMap);
                }
                valuationView.adapter.notifyDataSetChangedAndClearCachedViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
