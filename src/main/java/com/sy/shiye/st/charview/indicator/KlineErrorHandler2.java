/*
 * When the response's errorcode is "444" and the panel's cachedYearJson has at least one key,
 * passes that cache to IndicatorPanel.startWeekTask and then calls markReady. Any exception,
 * including a failed cast of errorcode, is printed and ignored.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class KlineErrorHandler2 implements MapHandler {
    private final BaseActivity activity;
    final IndicatorPanel owner;

    KlineErrorHandler2(IndicatorPanel owner, BaseActivity baseActivity) {
        this.owner = owner;
        this.activity = baseActivity;
    }

    @Override
    public void handle(HashMap response) {
        try {
            if ("444".equals((String) response.get("errorcode"))
                    && owner.cachedYearJson != null
                    && owner.cachedYearJson.length() != 0) {
                try {
                    // markReady is reached only if startWeekTask returned without throwing.
                    IndicatorPanel.startWeekTask(owner, activity, owner.cachedYearJson);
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
