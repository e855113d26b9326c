/*
 * Applies a parsed price-timeline response to a CompanyChartView. It fills the order-book text
 * views from the four price and amount arrays, redraws the chart when there are points, and then
 * reactivates the owner's refresh timer.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

final class ChartDataCallback implements MapHandler {
    final CompanyChartView owner;

    ChartDataCallback(CompanyChartView cCV) {
        owner = cCV;
    }

    @Override
    public final void handle(HashMap resultMap) {
        // Only an errorcode of exactly "444" is acted on; any other value, or a missing one,
        // leaves the view unchanged, and exceptions below are printed and dropped.
        if ("444".equals((String) resultMap.get("errorcode"))) {
            try {
                owner.updateOrderBook((JSONArray) resultMap.get("buyPrceList"), (JSONArray) resultMap.get("buyAmountList"),
                        (JSONArray) resultMap.get("sellPrceList"), (JSONArray) resultMap.get("sellAmountist"));
                List list_data1 = (List) resultMap.get("list_data1");
                if (list_data1 != null && list_data1.size() != 0) {
                    owner.drawChart(list_data1);
                    if (owner.refreshTimer != null) {
                        owner.refreshTimer.setActive(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
