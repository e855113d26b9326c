package com.sy.shiye.st.view;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class SearchResponseParser implements MapTransformer {
	SearchResponseParser(SearchCompanyDialog paramSearchCompanyDialog) {
		owner = paramSearchCompanyDialog;
	}

	/**
	 * Maps the "search" array to a list of maps with identical source and target keys, stored
	 * under "list_data1".
	 */
	public final HashMap transform(HashMap paramHashMap) {

		try {
			JSONObject jsonData = (JSONObject) paramHashMap.get("data");
			if (jsonData != null) {
				List list1 = JsonListMapper.toMapList(new String[] { "code",
						"shortName", "orgid", "stockType", "contrastValid" },
						new String[] { "code", "shortName", "orgid",
								"stockType", "contrastValid" }, JsonHelper
								.getJsonArray(jsonData, "search"));
				paramHashMap.put("list_data1", list1);
			}

		} catch (Exception e) {
		}
		// "data" is removed in every case, so downstream handlers see only "list_data1".
		paramHashMap.remove("data");
		return paramHashMap;
	}

	final SearchCompanyDialog owner;
}
