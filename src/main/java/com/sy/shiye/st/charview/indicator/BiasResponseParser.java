/*
 * Takes the string under response.data.data, passes it through ZipFileUtils.gunzip, and parses the
 * result into the panel's cachedTimeshareJson. It then returns the same response with "data"
 * removed.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class BiasResponseParser implements MapTransformer {
    final IndicatorPanel owner;

    BiasResponseParser(IndicatorPanel owner) {
        this.owner = owner;
    }

    @Override
    public HashMap transform(HashMap response) {
        String s = "";
        try {
            JSONObject data = (JSONObject) response.get("data");
            s = JsonHelper.getStringOrEmpty(data, "data");
            // The field is assigned only after parsing succeeds, so on failure BiasErrorHandler
            // still sees the earlier cache.
            owner.cachedTimeshareJson = new JSONObject(ZipFileUtils.gunzip(s));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        response.remove("data");
        return response;
    }
}
