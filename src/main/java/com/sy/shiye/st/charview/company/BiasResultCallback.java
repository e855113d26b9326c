package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

/**
 * Handles the response of the BIAS request; when it succeeded and data was parsed
 * it renders from {@link StockChartPanel2#cachedJson7} and marks the panel ready.
 */
final class BiasResultCallback implements MapHandler {

    private final StockChartPanel2 panel;
    private final BaseActivity activity;

    BiasResultCallback(StockChartPanel2 panel, BaseActivity activity) {
        this.panel = panel;
        this.activity = activity;
    }

    @Override
    public void handle(HashMap map) {
        // Rendering happens only for errorcode "444" with a non-empty cachedJson7. Any other
        // response changes nothing and does not mark the panel ready.
        if ("444".equals((String) map.get("errorcode")) && panel.cachedJson7 != null
                && panel.cachedJson7.length() != 0) {
            try {
                // markReady runs only if parseBiasResult succeeds.
                StockChartPanel2.parseBiasResult(panel, activity, panel.cachedJson7);
                panel.markReady();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
