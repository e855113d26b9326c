package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class PrimaryRetryCallback implements MapHandler {
    private final BaseActivity activity;
    final StockChartPanel page;

    PrimaryRetryCallback(StockChartPanel view, BaseActivity act) {
        this.page = view;
        this.activity = act;
    }

    /**
     * Acts only on error code 444, and only when PrimaryPayloadParser left a kdjJson with at least
     * one key. markReady runs only if handleAsiResponse returns without throwing. Any failure is printed
     * and swallowed.
     */
    @Override
    public final void handle(HashMap result) {
        try {
            String numError = (String)result.get("errorcode");
            if ("444".equals(numError)) {
                if (page.kdjJson != null && page.kdjJson.length() != 0) {
                    try {
                        StockChartPanel.handleAsiResponse(page, this.activity, page.kdjJson);
                        page.markReady();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
