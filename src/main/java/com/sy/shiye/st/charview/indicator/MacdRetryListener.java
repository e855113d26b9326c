/*
 * With error code 444 and a non-empty cached owner.dataJson, redraws from that cache through
 * parseKlineByFlagResult and marks the owner ready; any other code does nothing.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class MacdRetryListener implements MapHandler {

    private final BaseActivity activity;

    final StockChartPanel owner;

    MacdRetryListener(StockChartPanel owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap paramsMap) {
        String errorCode = (String) paramsMap.get("errorcode");
        if ("444".equals(errorCode)
                && owner.dataJson != null && owner.dataJson.length() != 0) {
            try {
                StockChartPanel.parseKlineByFlagResult(owner, activity, owner.dataJson);
                // Runs only when the parse returns normally; a thrown exception skips this call
                // and is logged.
                owner.markReady();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
