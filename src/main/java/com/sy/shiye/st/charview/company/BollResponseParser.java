/*
 * Reads the string at data.data of the result map, gunzips it and parses it into owner.maJson,
 * which BollReloadCallback later redraws from.
 */
package com.sy.shiye.st.charview.company;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.ZipFileUtils;

final class BollResponseParser implements MapTransformer {
	final StockChartPanel owner;

	BollResponseParser(StockChartPanel ownerPanel) {
		this.owner = ownerPanel;
	}

	public final HashMap transform(HashMap result) {
		try {
			// Any failure here, such as a missing key, bad gzip or bad JSON, is swallowed and
			// leaves maJson as it was.
			this.owner.maJson = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) result.get("data"), "data")));
		} catch (Exception ignored) {
		}
		// The raw data entry is removed whether or not parsing succeeded, so later handlers only
		// see the remaining keys.
		result.remove("data");
		return result;
	}
}
