/*
 * On error code "444", when the cached day response holds at least one key, rebuilds the k-line
 * chart from IndicatorPanel.cachedDayJson.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class KlineErrorHandler implements MapHandler {

    final IndicatorPanel owner;

    private final BaseActivity activity;

    KlineErrorHandler(final IndicatorPanel owner, final BaseActivity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void handle(final HashMap map) {
        String errorCode = (String) map.get("errorcode");
        if ("444".equals(errorCode)) {
            if (owner.cachedDayJson != null && owner.cachedDayJson.length() != 0) {
                try {
                    new KlineDataTask(owner,owner.cachedDayJson, activity).execute(new Void[0]);
                    // execute only queues the task, so the panel is marked ready before the chart
                    // data is built.
                    owner.markReady();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
