/*
 * Unpacks the gzipped payload string under data.data into owner.macdJson, then strips data from
 * the params map before passing the map on.
 */
package com.sy.shiye.st.charview.indicator;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class BollResponseParser implements MapTransformer {
	final StockChartPanel owner;
	BollResponseParser(StockChartPanel owner){
		this.owner = owner;
	}
	
    @Override
    public final HashMap transform(HashMap paramsMap) {
        try {
            // Any failure is swallowed silently, and macdJson keeps whatever it held before.
            String data = JsonHelper.getStringOrEmpty((JSONObject) paramsMap.get("data"), "data");
            owner.macdJson = new JSONObject(ZipFileUtils.gunzip(data));
        } catch (Exception e) {
        }

        // The removal happens even when parsing failed, and the same map instance is returned.
        paramsMap.remove("data");

        return paramsMap;
    }
}
