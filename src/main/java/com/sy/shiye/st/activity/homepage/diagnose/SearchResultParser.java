/*
 * Converts a raw search response into a list of maps. The mySearch array of the JSON object under
 * data is mapped by JsonListMapper and stored as list_data1 for SearchResultCallback.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 查询结果解析
 */
final class SearchResultParser implements MapTransformer {

	final DiagnoseStockSearchActivity activity;

	SearchResultParser(DiagnoseStockSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject jsonObject = (JSONObject) map.get("data");
			if (jsonObject != null) {
				// The two key arrays pair up by position, so logoId matches tradeCode and logoName
				// matches tradeName, while the other keys keep their names.
				List list = JsonListMapper.toMapList(new String[] { "code", "shortName",
						"orgid", "logoId", "logoName", "valid", "tValid",
						"logoFlag", "stockType" }, new String[] { "code",
						"shortName", "orgid", "tradeCode", "tradeName",
						"valid", "tValid", "logoFlag",
						"stockType" }, JsonHelper.getJsonArray(jsonObject, "mySearch"));
				map.put("list_data1", list);
			}
		} catch (Exception e) {
			// skip
		}
		// data is removed even when parsing throws, so only the derived list, if any, is passed
		// on.
		map.remove("data");
		return map;
	}

}
