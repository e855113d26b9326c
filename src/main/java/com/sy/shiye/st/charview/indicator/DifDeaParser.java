/*
 * Decodes the K-line payload: the gunzipped string at data.data becomes the view's klineJson,
 * which DifDeaCallback then parses, and the raw data entry is dropped from the map.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class DifDeaParser implements MapTransformer {
    final StockIndicatorView fragment;

    DifDeaParser(StockIndicatorView view) {
        this.fragment = view;
    }

    @Override
    public final HashMap transform(HashMap hashMap) {
        try {
            this.fragment.klineJson = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) hashMap.get("data"), "data")));
        } catch (Exception e) {
            // On failure klineJson keeps its previous value, which DifDeaCallback will still parse
            // if it is non-empty.
            e.printStackTrace();
        }
        hashMap.remove("data");
        return hashMap;
    }
}
