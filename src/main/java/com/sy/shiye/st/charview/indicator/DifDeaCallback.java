/*
 * Reacts to the K-line JSON result. When errorcode is "444" and klineJson is set and non-empty, it
 * feeds klineJson to parseMacdData and marks the view loaded; a parse exception is printed and
 * leaves the view unmarked.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class DifDeaCallback implements MapHandler {
    private final BaseActivity activity;
    final StockIndicatorView fragment;

    DifDeaCallback(StockIndicatorView view, BaseActivity baseActivity) {
        this.fragment = view;
        this.activity = baseActivity;
    }

    @Override
    public final void handle(HashMap hashMap) {
        // This cast sits outside any try, so a non-String errorcode propagates to the caller.
        boolean equals = "444".equals((String) hashMap.get("errorcode"));
        if (!equals || this.fragment.klineJson == null || this.fragment.klineJson.length() == 0) {
            return;
        }
        try {
            StockIndicatorView.parseMacdData(this.fragment, this.activity, this.fragment.klineJson);
            this.fragment.markDataLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
