/*
 * Copies each data.myFundList entry into a string map with the same five keys and stores the
 * result as list_data1. Exceptions are dropped silently, and the raw "data" entry is removed
 * either way, so callers see only parsed output.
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
 * MapTransformer - fund list parser
 * data.myFundList JSONArray → list_data1
 */
final class FundListParser implements MapTransformer {

	final MyViewMenuView menuView;

	FundListParser(MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject data = (JSONObject) map.get("data");
			if (data != null) {
				String[] from = new String[] { "code", "shortName", "orgid",
						"valid", "stockType" };
				// Same names as from, so each key is kept as it is; the two arrays pair by
				// position.
				String[] to = new String[] { "code", "shortName", "orgid",
						"valid", "stockType" };
				JSONArray jsonArray = JsonHelper.getJsonArray(data, "myFundList");
				List<HashMap<String, String>> list = JsonListMapper.toMapList(from, to, jsonArray);
				map.put("list_data1", list);
			}
		} catch (Exception e) {
		}
		map.remove("data");
		return map;
	}
}
