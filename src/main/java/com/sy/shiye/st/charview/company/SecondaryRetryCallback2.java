package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class SecondaryRetryCallback2 implements MapHandler {
    final StockChartPanel page;
    private final BaseActivity activity;

    SecondaryRetryCallback2(StockChartPanel view, BaseActivity act) {
        this.page = view;
        this.activity = act;
    }

    /**
     * Acts only on error code 444, and only when SecondaryPayloadParser left a macdJson with at
     * least one key. markReady runs only if handleBiasResponse returns without throwing. Any failure is
     * printed and swallowed.
     */
    @Override
    public final void handle(HashMap result) {
        try {
            String numError = (String)result.get("errorcode");
            if ("444".equals(numError)) {
                if (page.macdJson != null && page.macdJson.length() != 0) {
                    try {
                        StockChartPanel.handleBiasResponse(page, this.activity, page.macdJson);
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
