/*
 * Gunzips the string under "data" in the response's "data" object and parses it into
 * IndicatorPanel.cachedDayJson. KlineErrorHandler and ReloadErrorHandler fall back on that cache.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class KlineResponseParser implements MapTransformer {

    final IndicatorPanel owner;

    KlineResponseParser(final IndicatorPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final HashMap transform(final HashMap map) {
        try {
            JSONObject mwjson = (JSONObject) map.get("data");
            String data = JsonHelper.getStringOrEmpty(mwjson, "data");
            String gunZipData = ZipFileUtils.gunzip(data);
            owner.cachedDayJson = new JSONObject(gunZipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.remove("data");
        return map;
    }
}
