/*
 * Unpacks a response before other handlers see it. The string under "data" inside the "data"
 * object is gunzipped and parsed into IndicatorPanel.cachedMonthJson, which IndexErrorHandler
 * replays.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class IndexResponseParser3 implements MapTransformer {

    final IndicatorPanel owner;

    IndexResponseParser3(final IndicatorPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final HashMap transform(final HashMap map) {
        try {
            JSONObject mwjson = (JSONObject) map.get("data");
            String data = JsonHelper.getStringOrEmpty(mwjson, "data");
            String gunZipData = ZipFileUtils.gunzip(data);
            owner.cachedMonthJson = new JSONObject(gunZipData);
        } catch (Exception e1) {}
        map.remove("data");
        return map;
    }

}
