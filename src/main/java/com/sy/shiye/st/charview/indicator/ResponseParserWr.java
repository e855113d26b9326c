/*
 * Runs ZipFileUtils.gunzip on the string at data.data and parses the result into owner.wrJson,
 * then removes 'data' from the returned map. The removal happens even when parsing fails; the
 * failure is printed, and wrJson keeps its previous value.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class ResponseParserWr implements MapTransformer {

	final StockIndicatorView owner;

	ResponseParserWr(StockIndicatorView owner) {
		this.owner = owner;
	}

	@Override
	public HashMap transform(HashMap m) {

		try {
			owner.wrJson =

			new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(
					(JSONObject) m.get("data"), "data")));

		} catch (Exception e) {

			e.printStackTrace();
		}
		m.remove("data");
		return m;
	}
}
