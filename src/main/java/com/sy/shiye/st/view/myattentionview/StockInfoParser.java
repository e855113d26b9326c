/*
 * Converts each data.myStockInfo entry into a string map and stores the list as list_data1,
 * renaming the trade fields and keeping the other keys. Errors are swallowed, which leaves
 * list_data1 absent, and the raw "data" entry is always removed.
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

/**
 * MapTransformer - stock info parser
 * data.myStockInfo JSONArray → list_data1
 */
final class StockInfoParser implements MapTransformer {

	final MyViewMenuView menuView;

	StockInfoParser(MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject data = (JSONObject) map.get("data");
			if (data != null) {
				String[] from = new String[] { "code", "name", "orgid",
						"logoId", "logoName", "valid", "logoFlag", "tValid",
						"stockType" };
				// Pairs by position with from: logoId becomes tradeCode, logoName becomes
				// tradeName, and every other key keeps its name.
				String[] to = new String[] { "code", "name", "orgid", "tradeCode",
						"tradeName", "valid", "logoFlag", "tValid", "stockType" };
				JSONArray jsonArray = JsonHelper.getJsonArray(data, "myStockInfo");
				List<HashMap<String, String>> list = JsonListMapper.toMapList(from, to, jsonArray);
				map.put("list_data1", list);
			}
		} catch (Exception e) {
		}
		map.remove("data");
		return map;
	}
}
