/*
 * Unpacks the gzipped payload string under data.data into owner.dataJson, then strips data from
 * the params map before it moves on.
 */
package com.sy.shiye.st.charview.indicator;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class MacdResponseParser implements MapTransformer {
	final StockChartPanel owner;

	MacdResponseParser(StockChartPanel owner) {
		this.owner = owner;
	}
	
    @Override
    public final HashMap transform(HashMap paramsMap) {
        try {
            String data = JsonHelper.getStringOrEmpty((JSONObject) paramsMap.get("data"), "data");
            // A failed unzip or parse is logged and dataJson keeps its earlier value; data is
            // removed regardless and the same map is returned.
            owner.dataJson = new JSONObject(ZipFileUtils.gunzip(data));
        } catch (Exception e) {
            e.printStackTrace();
        }

        paramsMap.remove("data");

        return paramsMap;
    }

}
