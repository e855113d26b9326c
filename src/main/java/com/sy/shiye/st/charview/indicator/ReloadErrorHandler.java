/*
 * Falls back to the cached day response when a reload fails with error code "444". If
 * cachedDayJson has at least one key, startTicksTask runs on it and the panel is marked ready.
 * Other codes and an empty cache are ignored.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class ReloadErrorHandler implements MapHandler {

    final IndicatorPanel owner;

    private final BaseActivity activity;

    ReloadErrorHandler(final IndicatorPanel owner, final BaseActivity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void handle(final HashMap map) {
        String errorCode = (String) map.get("errorcode");
        if ("444".equals(errorCode)) {
            // This is the same cache that KlineResponseParser and ReloadResponseParser both write.
            if (owner.cachedDayJson != null && owner.cachedDayJson.length() != 0) {
                try {
                    // markReady follows startTicksTask straight away. If startTicksTask throws,
                    // markReady is skipped.
                    IndicatorPanel.startTicksTask(owner, activity, owner.cachedDayJson);
                    owner.markReady();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
