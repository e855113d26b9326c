/*
 * Runs ZipFileUtils.gunzip on the string at data.data and parses the result into owner.asiJson. It
 * then removes 'data' from the map it returns. A failure is swallowed silently, so asiJson keeps
 * its previous value.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class ResponseParserAsi implements MapTransformer {

	final StockIndicatorView owner;

	ResponseParserAsi(StockIndicatorView owner) {
		this.owner = owner;
	}

	@Override
	public HashMap transform(HashMap m) {
		try {
			owner.asiJson =

			new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(
					(JSONObject) m.get("data"), "data")));

		} catch (Exception e) {
		}
		m.remove("data");
		return m;
	}
}
