/*
 * Starts the panel's trend task from the week JSON that XDataParser cached, then marks the panel
 * ready. Nothing runs unless errorcode is "444" and that JSON holds at least one top-level key.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

/**
 * Draws the cached week trend JSON once the request succeeded and the JSON
 * is not empty.
 */
final class XDataCallback implements MapHandler {
    final IndicatorPanel chart;
    private final BaseActivity activity;

    XDataCallback(IndicatorPanel chart, BaseActivity activity) {
        this.chart = chart;
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map) {
        try {
            if ("444".equals((String) map.get("errorcode"))
                    && chart.cachedWeekJson != null
                    && chart.cachedWeekJson.length() != 0) {
                try {
                    // If startTrendTask throws, markReady is skipped; the outer catch only guards
                    // the condition checks.
                    IndicatorPanel.startTrendTask(chart, activity, chart.cachedWeekJson);
                    chart.markReady();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
