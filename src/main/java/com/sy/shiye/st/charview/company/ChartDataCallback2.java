/*
 * Handles a result map: only when errorcode is "444" does it draw the ASI chart from three lists
 * and a max/min range, then show the "source" text as the title and mark the page loaded. Any
 * other code changes nothing.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Applies the loaded chart data and source text to the company chart view.
 */
final class ChartDataCallback2 implements MapHandler {
    final CompanyChartView2 page;

    ChartDataCallback2(CompanyChartView2 page) {
        this.page = page;
    }

    @Override
    public final void handle(HashMap result) {
        String numError = (String)result.get("errorcode");
        if ("444".equals(numError)) {
            try {
                CompanyChartView2.showAsiChart(this.page,
                        (List) result.get("list_data1"),
                        (List) result.get("list_data2"),
                        (ArrayList) result.get("list_data3"),
                        (Double) result.get("max"),
                        (Double) result.get("min"));
            } catch (Exception e) {
                // If the call above throws, such as on a bad cast, empty series over a 0.0 to 0.0
                // range are drawn instead, so the title and loaded flag are still set.
                CompanyChartView2.showAsiChart(this.page, new ArrayList(), new ArrayList(), new ArrayList(), 0.0, 0.0);
            }

            this.page.titleView.setText((String)result.get("source"));
            this.page.markLoaded();
        }
    }
}
