/*
 * Starts the panel's indicator task from the minute JSON that VDataParser cached, then marks the
 * panel ready. Nothing happens unless errorcode is "444" and that JSON has at least one key. If
 * the start throws, markReady is skipped.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

/**
 * Draws the cached minute trend JSON once the request succeeded and the JSON
 * is not empty.
 */
final class VDataCallback implements MapHandler {
    final IndicatorPanel chart;
    private final BaseActivity activity;

    VDataCallback(IndicatorPanel chart, BaseActivity activity) {
        this.chart = chart;
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map) {
        // length() counts top-level keys, so an empty object is skipped just like null. The JSON
        // may be left over from an earlier response when the latest parse failed.
        if ("444".equals((String) map.get("errorcode"))
                && chart.cachedMinuteJson != null
                && chart.cachedMinuteJson.length() != 0) {
            try {
                IndicatorPanel.startIndicatorTask(chart,
                        this.activity,
                        chart.cachedMinuteJson);
                chart.markReady();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
