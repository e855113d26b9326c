/*
 * On an error response whose errorcode is "444", passes the panel's cachedQuoteJson, when it has
 * at least one key, to IndicatorPanel.startMonthTask and then calls markReady. Every exception is
 * printed and ignored.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class IndexErrorHandler2 implements MapHandler {
    private final BaseActivity activity;
    final IndicatorPanel owner;

    IndexErrorHandler2(IndicatorPanel owner, BaseActivity baseActivity) {
        this.owner = owner;
        this.activity = baseActivity;
    }

    @Override
    public void handle(HashMap response) {
        try {
            // The outer try also covers a non-String errorcode, whose cast throws
            // ClassCastException. markReady runs only after startMonthTask returns normally.
            if ("444".equals((String) response.get("errorcode"))
                    && owner.cachedQuoteJson != null
                    && owner.cachedQuoteJson.length() != 0) {
                try {
                    IndicatorPanel.startMonthTask(owner, activity, owner.cachedQuoteJson);
                    owner.markReady();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
