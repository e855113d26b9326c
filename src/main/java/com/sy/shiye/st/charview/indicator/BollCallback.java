/*
 * Reacts to the volume-data result. Only when the map's errorcode is "444" and the view already
 * holds a non-empty volumeJson does it pass that JSON to parseBollData and then mark the view
 * loaded. Exceptions from the cast or the parse are printed and swallowed, so a failed parse
 * leaves the view unmarked.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class BollCallback implements MapHandler {
    private final BaseActivity activity;
    final StockIndicatorView fragment;

    BollCallback(StockIndicatorView view, BaseActivity baseActivity) {
        this.fragment = view;
        this.activity = baseActivity;
    }

    @Override
    public final void handle(HashMap hashMap) {
        try {
            boolean equals = "444".equals((String) hashMap.get("errorcode"));
            // length() counts JSON keys, so an object with no keys is skipped the same as null.
            if (equals && this.fragment.volumeJson != null && this.fragment.volumeJson.length() != 0) {
                try {
                    StockIndicatorView.parseBollData(this.fragment, this.activity, this.fragment.volumeJson);
                    // Marked loaded only when parseBollData returns normally.
                    this.fragment.markDataLoaded();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
