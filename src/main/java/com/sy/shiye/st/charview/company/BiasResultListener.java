/*
 * Draws the indicator data that BiasDataParser2 stored by passing it to
 * StockChartPanel.handleTrendResponse, then marks the panel ready.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class BiasResultListener implements MapHandler {
    final StockChartPanel chartView;
    private final BaseActivity activity;

    BiasResultListener(StockChartPanel chartView, BaseActivity activity) {
        this.chartView = chartView;
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap result) {
        // Nothing happens unless errorcode is "444" and indicatorJson holds at least one key.
        // markReady is also skipped when handling throws.
        if ((!"444".equals((String) result.get("errorcode"))) || (chartView.indicatorJson == null) || (chartView.indicatorJson.length() == 0))
            return;
        try {
            StockChartPanel.handleTrendResponse(this.chartView, this.activity, chartView.indicatorJson);
            chartView.markReady();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
