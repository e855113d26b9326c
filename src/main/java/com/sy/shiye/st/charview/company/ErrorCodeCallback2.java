/*
 * Falls back to the panel's cached first payload when a response carries an error. When errorcode
 * is "444" and cachedJson1, filled by FirstJsonParser, is a non-empty object, it re-runs
 * parseCategoryResult on that cache and then marks the panel ready.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class ErrorCodeCallback2 implements MapHandler {

    final StockChartPanel2 companyChart;
    private final BaseActivity activity;

    ErrorCodeCallback2(StockChartPanel2 stockChartPanel, BaseActivity baseActivity) {
        companyChart = stockChartPanel;
        activity = baseActivity;
    }

    @Override
    public final void handle(HashMap hashmap) {
        String s = (String) hashmap.get("errorcode");
        // Any other code, or a null or empty cache, does nothing. If reparsing fails, the
        // exception is logged and markReady is skipped.
        if ("444".equals(s) && companyChart.cachedJson1 != null && companyChart.cachedJson1.length() != 0)
            try {
                StockChartPanel2.parseCategoryResult(companyChart, activity, companyChart.cachedJson1);
                companyChart.markReady();
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
    }
}
