/*
 * Recovers from a failed index request by redrawing from the last cached response. On error code
 * "444", if IndicatorPanel.cachedMonthJson holds at least one key, it starts the minute-trend task
 * on that JSON and marks the panel ready. Any other code, or an empty cache, does nothing.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class IndexErrorHandler implements MapHandler {

    final IndicatorPanel owner;

    private final BaseActivity activity;

    IndexErrorHandler(final IndicatorPanel owner, final BaseActivity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void handle(final HashMap map) {
        try {
            String errorCode = (String) map.get("errorcode");
            if ("444".equals(errorCode)) {
                if (owner.cachedMonthJson != null && owner.cachedMonthJson.length() != 0) {
                    try {
                        IndicatorPanel.startMinuteTrendTask(owner, activity, owner.cachedMonthJson);
                        // Skipped when startMinuteTrendTask throws.
                        owner.markReady();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
