/*
 * Unpacks the gzipped payload string under data.data into owner.bollJson, the cache that tab 6 of
 * IndicatorTabListener parses, and removes data from the params map.
 */
package com.sy.shiye.st.charview.indicator;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class KdjResponseParser implements MapTransformer {
	final StockIndicatorView owner;
	KdjResponseParser(StockIndicatorView owner){
		this.owner = owner;
	}
    @Override
    public final HashMap transform(HashMap paramsMap) {
        try {
            String data = JsonHelper.getStringOrEmpty((JSONObject) paramsMap.get("data"), "data");
            // Failures are swallowed and bollJson keeps its previous value; data is removed either
            // way and the same map is returned.
            owner.bollJson = new JSONObject(ZipFileUtils.gunzip(data));
        } catch (Exception e) {
        }

        paramsMap.remove("data");

        return paramsMap;
    }
}
