/*
 * Rebuilds the chart from the panel's cachedJson2 through StockChartPanel2.parseSnapshotResult
 * when a response carries errorcode 444 and the cache is non-empty.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

/**
 * On error code 444, reloads the chart from the cached JSON
 */
final class ReloadRetryCallback implements MapHandler {

    final StockChartPanel2 owner;
    private final BaseActivity activity;

    ReloadRetryCallback(StockChartPanel2 panel, BaseActivity act) {
        this.owner = panel;
        this.activity = act;
    }

    @Override
    public final void handle(HashMap response) {
        if ("444".equals((String) response.get("errorcode"))
                && this.owner.cachedJson2 != null
                && this.owner.cachedJson2.length() != 0) {
            try {
                // Unlike KLineRetryCallback, parsing runs synchronously here, so markReady is
                // skipped if it throws, and the exception is only logged.
                StockChartPanel2.parseSnapshotResult(this.owner, this.activity, this.owner.cachedJson2);
                this.owner.markReady();
            } catch (Exception retryException) {
                retryException.printStackTrace();
            }
        }
    }
}
