package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

/**
 * Handles the response of the ASI request; when it succeeded and data was parsed
 * it renders from {@link StockChartPanel2#cachedJson6} and marks the panel ready.
 */
final class AsiResultCallback implements MapHandler {

    private final StockChartPanel2 panel;
    private final BaseActivity activity;

    AsiResultCallback(StockChartPanel2 panel, BaseActivity activity) {
        this.panel = panel;
        this.activity = activity;
    }

    @Override
    public void handle(HashMap map) {
        String errorcode;
        try {
            errorcode = (String) map.get("errorcode");
            // Rendering happens only for errorcode "444" with a non-empty cachedJson6. Otherwise
            // the panel is left as is and is not marked ready.
            if (!"444".equals(errorcode) || panel.cachedJson6 == null || panel.cachedJson6.length() == 0) {
                return;
            }
            try {
                // markReady is skipped if parseAsiResult throws.
                StockChartPanel2.parseAsiResult(panel, activity, panel.cachedJson6);
                panel.markReady();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
