/*
 * With error code 444 and a non-empty cached owner.bollJson, redraws from that cache through
 * parseKdjData and then marks the owner's data loaded. Other codes, and a null or empty cache, do
 * nothing.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class KdjRetryListener implements MapHandler {

    private final BaseActivity activity;

    final StockIndicatorView owner;

    KdjRetryListener(StockIndicatorView owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap paramsMap) {
        try {
            String errorCode = (String) paramsMap.get("errorcode");
            // The outer try also covers a non-String errorcode, whose cast would throw and is only
            // logged.
            if ("444".equals(errorCode)
                    && owner.bollJson != null && owner.bollJson.length() != 0) {
                try {
                    StockIndicatorView.parseKdjData(owner, activity, owner.bollJson);
                    // markDataLoaded runs only if parseKdjData returned normally.
                    owner.markDataLoaded();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
