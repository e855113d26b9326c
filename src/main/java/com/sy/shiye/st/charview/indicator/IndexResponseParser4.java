/*
 * Passes the string under response.data.data through ZipFileUtils.gunzip and parses it into the
 * panel's cachedQuoteJson. IndexErrorHandler2 later uses that cache as its fallback. The response
 * is returned with "data" removed.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class IndexResponseParser4 implements MapTransformer {
    final IndicatorPanel owner;

    IndexResponseParser4(IndicatorPanel owner) {
        this.owner = owner;
    }

    @Override
    public HashMap transform(HashMap response) {
        String s = "";
        try {
            JSONObject data = (JSONObject) response.get("data");
            s = JsonHelper.getStringOrEmpty(data, "data");
            // Failures are dropped without logging. The earlier cache stays in place, because the
            // field is assigned only after the JSONObject constructor succeeds.
            owner.cachedQuoteJson = new JSONObject(ZipFileUtils.gunzip(s));
        } catch (Exception e) {
        }
        response.remove("data");
        return response;
    }
}
