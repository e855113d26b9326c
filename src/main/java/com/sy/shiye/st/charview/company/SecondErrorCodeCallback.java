/*
 * Acts only on a "444" errorcode with a non-null, non-empty cachedJson3. It rebuilds the view from
 * that cache and then marks the panel ready. Any other code, or an empty cache, leaves everything
 * unchanged.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

/**
 * Same as ErrorCodeCallback2, but for the second payload cached by SecondJsonParser, retried
 * through parseFlagResult. Any exception is logged, including one from reading the code.
 */
final class SecondErrorCodeCallback implements MapHandler {

    final StockChartPanel2 companyChart;
    private final BaseActivity activity;

    SecondErrorCodeCallback(StockChartPanel2 stockChartPanel, BaseActivity baseActivity) {
        companyChart = stockChartPanel;
        activity = baseActivity;
    }

    @Override
    public final void handle(HashMap hashmap) {
        try {
            String s = (String) hashmap.get("errorcode");
            // markReady runs only when parseFlagResult returns without throwing.
            if ("444".equals(s) && companyChart.cachedJson3 != null && companyChart.cachedJson3.length() != 0)
                try {
                    StockChartPanel2.parseFlagResult(companyChart, activity, companyChart.cachedJson3);
                    companyChart.markReady();
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
    }
}
