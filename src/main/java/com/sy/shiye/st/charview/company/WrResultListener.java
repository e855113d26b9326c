/*
 * Passes the object that WrDataParser stored in chartView.klineJson to
 * StockChartPanel.handleMacdResponse, then marks the panel ready.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class WrResultListener implements MapHandler {
    final StockChartPanel chartView;
    private final BaseActivity activity;

    WrResultListener(StockChartPanel chartView, BaseActivity activity) {
        this.chartView = chartView;
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap result) {
        // Nothing happens unless errorcode is "444" and klineJson is non-null with at least one
        // key. A throw during handling also skips markReady.
        if ((!"444".equals((String) result.get("errorcode"))) || (chartView.klineJson == null) || (chartView.klineJson.length() == 0))
            return;
        try {
            StockChartPanel.handleMacdResponse(this.chartView, this.activity, chartView.klineJson);
            chartView.markReady();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
