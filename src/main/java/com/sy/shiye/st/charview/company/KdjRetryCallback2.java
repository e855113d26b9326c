/*
 * Implements MapHandler: instead of issuing a new request, it redraws through
 * StockChartPanel.handleKdjResponse from owner.bollJson, the object KdjDataParser fills.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

/**
 * KDJ 数据请求回调 — errorcode 为 "444" 且已有缓存数据时，用缓存重新执行 handleKdjResponse 并调用 markReady()。
 */
final class KdjRetryCallback2 implements MapHandler {
    private final StockChartPanel owner;
    private final BaseActivity activity;
    KdjRetryCallback2(StockChartPanel owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap result) {
        try {
            // length() counts keys, so a cached object with no entries is treated as no cache and
            // the result is ignored; results with any other error code are ignored too.
            if ("444".equals((String) result.get("errorcode")) && owner.bollJson != null && owner.bollJson.length() != 0)
                try {
                    StockChartPanel.handleKdjResponse(owner, activity, owner.bollJson);
                    // markReady runs only after handleKdjResponse returns without throwing.
                    owner.markReady();
                    return;
                } catch (Exception exception1) {
                    exception1.printStackTrace();
                    return;
                }
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
