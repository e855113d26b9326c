/*
 * Prepares the stock search reply. JsonListMapper turns the mySearch array inside data into a list
 * of maps under list_data1, copying the nine stock fields under the same key names. data is
 * removed afterwards.
 */
package com.sy.shiye.st.activity.sns;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class SnsSearchStockDataProcessor implements MapTransformer {
	final SNSSearchStockActivity	activity;

	SnsSearchStockDataProcessor(SNSSearchStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final HashMap transform(HashMap hashmap) {
		try {
			JSONObject jsonobject = (JSONObject) hashmap.get("data");
			// Without a data object, no list_data1 is stored.
			if (jsonobject != null)
				hashmap.put(
						"list_data1",
						JsonListMapper
								.toMapList(
										new String[] { "code", "shortName",
												"orgid", "logoId", "logoName",
												"valid", "tValid", "logoFlag",
												"stockType" },
										new String[] { "code", "shortName",
												"orgid", "logoId", "logoName",
												"valid", "tValid", "logoFlag",
												"stockType" },
										JsonHelper.getJsonArray(jsonobject,
												"mySearch")));
		} catch (Exception exception) {
		}
		// Removal runs even when mapping throws, so a failed reply leaves neither data nor
		// list_data1 in the map.
		hashmap.remove("data");
		return hashmap;
	}
}
