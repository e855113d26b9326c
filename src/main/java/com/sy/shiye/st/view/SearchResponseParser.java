/*
 * Transforms a raw search response map. The JSON object under "data" has its "search" array turned
 * into a list of maps with the keys code, shortName, orgid, stockType and contrastValid, and that
 * list is stored as "list_data1" for SearchResultCallback.
 */
package com.sy.shiye.st.view;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class SearchResponseParser implements MapTransformer {
	SearchResponseParser(SearchCompanyDialog dialog) {
		owner = dialog;
	}

	public final HashMap transform(HashMap map) {

		try {
			JSONObject jsonData = (JSONObject) map.get("data");
			if (jsonData != null) {
				List list1 = JsonListMapper.toMapList(new String[] { "code",
						"shortName", "orgid", "stockType", "contrastValid" },
						new String[] { "code", "shortName", "orgid",
								"stockType", "contrastValid" }, JsonHelper
								.getJsonArray(jsonData, "search"));
				map.put("list_data1", list1);
			}

		} catch (Exception e) {
		}
		// Any exception, including a "data" value that is not a JSONObject, is ignored and leaves
		// "list_data1" absent, while "data" is removed in every case.
		map.remove("data");
		return map;
	}

	final SearchCompanyDialog owner;
}
