/*
 * Unpacks a response map: the gzipped string under data.data is gunzipped and parsed into
 * host.cachedJson5.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class ResponseParser3 implements MapTransformer {
	ResponseParser3(final StockChartPanel2 panel) {
		host = panel;
	}

	@Override
	public final HashMap transform(final HashMap map) {
		try {
			host.cachedJson5 = new JSONObject(com.sy.shiye.st.util.ZipFileUtils.gunzip(
					com.sy.shiye.st.util.JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
		} catch (final Exception exception) {
		}
		// Runs even when parsing fails, which leaves cachedJson5 unchanged.
		map.remove("data");
		return map;
	}

	final StockChartPanel2 host;
}
