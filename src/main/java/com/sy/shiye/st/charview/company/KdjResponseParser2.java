/*
 * Gunzips the string at data.data of a result map into owner.cachedJson4, the KDJ cache read by
 * tab 6 and by KdjReloadCallback.
 */
package com.sy.shiye.st.charview.company;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.ZipFileUtils;

final class KdjResponseParser2 implements MapTransformer {
	final StockChartPanel2 owner;

	KdjResponseParser2(StockChartPanel2 ownerPanel) {
		this.owner = ownerPanel;
	}

	public final HashMap transform(HashMap result) {
		try {
			// Failures are swallowed and keep the previous cachedJson4.
			this.owner.cachedJson4 = new JSONObject(ZipFileUtils
					.gunzip(JsonHelper.getStringOrEmpty(
							(JSONObject) result.get("data"), "data")));
		} catch (Exception ignored) {
		}
		// The raw payload is removed on every path, so later handlers never see it.
		result.remove("data");
		return result;
	}
}
