/*
 * Converts the reply's "mySearch" array into row maps with JsonListMapper. The keys and tags
 * arrays are given to it side by side, so they must keep the same length and order. They differ
 * only where logoId pairs with tradeCode and logoName with tradeName.
 */
package com.sy.shiye.st.activity.shareindex;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Maps the "mySearch" companies in "data" to rows under "list_data1".
 */
final class SearchErrorCallback implements MapTransformer {

	final ReplaySearchActivity activity;

	SearchErrorCallback(ReplaySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap transform(HashMap map) {
		try {
			JSONObject data = (JSONObject) map.get("data");
			if (data != null) {
				String[] keys = new String[] { "code", "shortName", "orgid", "logoId", "logoName", "valid", "tValid", "logoFlag", "stockType" };
				String[] tags = new String[] { "code", "shortName", "orgid", "tradeCode", "tradeName", "valid", "tValid", "logoFlag", "stockType" };
				map.put("list_data1", JsonListMapper.toMapList(keys, tags, JsonHelper.getJsonArray(data, "mySearch")));
			}
		} catch (Exception e) {
		}
		// Any failure above is swallowed and leaves list_data1 unset, while "data" is still
		// removed.
		map.remove("data");
		return map;
	}
}
