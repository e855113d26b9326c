/*
 * Reuses the cached owner.volumeJson when a result carries errorcode "444"; a cached object with
 * zero keys counts as absent, and any other result passes through with no effect.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

/**
 * MA 数据请求回调 — errorcode 为 "444" 且已有缓存数据时，用缓存启动 MaLoadTask 并调用 markReady()。
 */
final class MaRetryCallback implements MapHandler {

    private final StockChartPanel owner;
    private final BaseActivity activity;

    MaRetryCallback(StockChartPanel owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap result) {
        if ("444".equals((String) result.get("errorcode")) && owner.volumeJson != null && owner.volumeJson.length() != 0)
            try {
                // execute only starts MaLoadTask, so markReady runs before the chart data has
                // loaded; if starting fails, the exception is printed and markReady is skipped.
                new MaLoadTask(owner, owner.volumeJson, activity).execute(new Void[0]);
                owner.markReady();
                return;
            } catch (Exception exception1) {
                exception1.printStackTrace();
                return;
            }
    }
}
