/*
 * Handles a failed request. When the error code is 444 and owner.macdJson holds a non-empty
 * earlier response, it redraws from that cached JSON through parseVolumeByFlagResult and then
 * marks the owner ready; any other code is ignored.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class BollRetryListener implements MapHandler {

    private final BaseActivity activity;

    final StockChartPanel owner;

    BollRetryListener(StockChartPanel owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap paramsMap) {
        try {
            String errorCode = (String) paramsMap.get("errorcode");
            // length() counts the object's names, so an empty cached object is not replayed.
            if ("444".equals(errorCode)
                    && owner.macdJson != null && owner.macdJson.length() != 0) {
                try {
                    StockChartPanel.parseVolumeByFlagResult(owner, activity, owner.macdJson);
                    // markReady runs only if parseVolumeByFlagResult returned normally.
                    owner.markReady();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
