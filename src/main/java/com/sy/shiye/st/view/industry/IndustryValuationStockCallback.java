/*
 * Handles the follow-up stock-list request. When errorcode is "444" and stockListInfo in the
 * response is non-empty, it replaces the "data" of the stock row in the view's dataList with that
 * JSON text. It then asks the adapter to redraw. The row is at index 1 when hasTrend is set,
 * because the trend row comes first, and at index 0 otherwise. The response is read directly as a
 * JSON object, with no gunzip step.
 */
package com.sy.shiye.st.view.industry;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

final class IndustryValuationStockCallback implements MapHandler {
    final IndustryValuetionView valuationView;

    IndustryValuationStockCallback(IndustryValuetionView view) {
        valuationView = view;
    }

    @Override
    public final void handle(HashMap map) {
        if (!"444".equals((String) map.get("errorcode"))) return;
        JSONObject jsonObject;
        if ((jsonObject = (JSONObject) map.get("data")) == null || jsonObject.length() == 0)
            return;
        JSONObject stockListObj;
        try {
            try {
                // All four conditions must hold. A null or empty dataList means showList has not
                // stored a list yet, and the response is dropped.
                if ((stockListObj = JsonHelper.getJsonObject(jsonObject, "stockListInfo")) != null && stockListObj.length() != 0 && valuationView.dataList != null && valuationView.dataList.size() != 0) {
                    if (valuationView.hasTrend) {
                        HashMap RiseAndFallListMap = (HashMap) valuationView.dataList.get(1);
                        RiseAndFallListMap.put("data", stockListObj.toString());
                        valuationView.dataList.set(1, RiseAndFallListMap);
                    } else {
                        HashMap RiseAndFallListMap = (HashMap) valuationView.dataList.get(0);
                        RiseAndFallListMap.put("data", stockListObj.toString());
                        valuationView.dataList.set(0, RiseAndFallListMap);
                    }
                    valuationView.adapter.notifyDataSetChangedAndClearCachedViews();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
