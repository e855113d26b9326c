/*
 * On an error response whose errorcode is "444", hands the panel's cached timeshare JSON to
 * IndicatorPanel.startYearTask and then calls markReady. Any other code, or an absent or keyless
 * cache, does nothing.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class BiasErrorHandler implements MapHandler {
    private final BaseActivity activity;
    final IndicatorPanel owner;

    BiasErrorHandler(IndicatorPanel owner, BaseActivity baseActivity) {
        this.owner = owner;
        this.activity = baseActivity;
    }

    @Override
    public void handle(HashMap response) {
        // Both a "444" code and a cache holding at least one key are needed, since
        // JSONObject.length() counts keys. markReady runs only if startYearTask returns without
        // throwing.
        if ("444".equals((String) response.get("errorcode"))
                && owner.cachedTimeshareJson != null
                && owner.cachedTimeshareJson.length() != 0) {
            try {
                IndicatorPanel.startYearTask(owner, activity, owner.cachedTimeshareJson);
                owner.markReady();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }
}
