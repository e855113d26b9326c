/*
 * Response handler that, when errorcode is "444" and owner.extraData holds at least one key,
 * parses it through StockChartView.parseExtraIndex and marks the owner ready.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class RetryOnErrorCallback implements MapHandler {
    final StockChartView owner;
    private final BaseActivity activity;

    RetryOnErrorCallback(StockChartView chartView, BaseActivity baseActivity) {
        owner = chartView;
        activity = baseActivity;
    }

    @Override
    public final void handle(HashMap hashMap) {
        if ("444".equals((String) hashMap.get("errorcode"))
                && owner.extraData != null) {
            try {
                int length = owner.extraData.length();
                // An empty extraData does nothing, so setReady is not called.
                if (length != 0) {
                    StockChartView.parseExtraIndex(owner, activity, owner.extraData);
                    owner.setReady();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
