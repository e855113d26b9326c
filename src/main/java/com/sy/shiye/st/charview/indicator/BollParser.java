/*
 * Decodes the volume payload for the view: the string at data.data is gunzipped, parsed as a
 * JSONObject and stored in volumeJson, which BollCallback later checks and parses.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class BollParser implements MapTransformer {
    final StockIndicatorView fragment;

    BollParser(StockIndicatorView view) {
        this.fragment = view;
    }

    @Override
    public final HashMap transform(HashMap hashMap) {
        try {
            this.fragment.volumeJson = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) hashMap.get("data"), "data")));
        } catch (Exception e) {
            // an unreadable payload leaves volumeJson unchanged
        }
        // Removed even when decoding failed, so the compressed payload never travels on in the
        // returned map.
        hashMap.remove("data");
        return hashMap;
    }
}
