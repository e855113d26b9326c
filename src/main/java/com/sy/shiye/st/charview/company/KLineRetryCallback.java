/*
 * Redraws the K-line chart from the panel's cachedJson2 when a response carries errorcode 444.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

/**
 * On error code 444, draws the K-line chart from the cached JSON
 */
final class KLineRetryCallback implements MapHandler {

    final StockChartPanel2 owner;
    private final BaseActivity activity;

    KLineRetryCallback(StockChartPanel2 panel, BaseActivity act) {
        this.owner = panel;
        this.activity = act;
    }

    @Override
    public final void handle(HashMap response) {
        // Acts only for the exact string 444 and a non-empty cache; a missing errorcode or any
        // other code does nothing.
        if ("444".equals((String) response.get("errorcode"))
                && this.owner.cachedJson2 != null
                && this.owner.cachedJson2.length() != 0) {
            try {
                (new KLineLoadTask(this.owner, this.owner.cachedJson2, this.activity)).execute(new Void[0]);
                // execute only schedules the task, so markReady runs before the chart is built or
                // drawn.
                this.owner.markReady();
            } catch (Exception retryException) {
                retryException.printStackTrace();
            }
        }
    }
}
