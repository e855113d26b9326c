/*
 * Copies each data.myTradeList entry into a string map with its four logo keys and puts the list
 * under list_data1. Exceptions are swallowed, and the raw "data" entry is removed on every path.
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
 * MapTransformer - trade list parser
 * data.myTradeList JSONArray → list_data1
 */
final class TradeListParser implements MapTransformer {

	final MyViewMenuView menuView;

	TradeListParser(MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject data = (JSONObject) map.get("data");
			if (data != null) {
				String[] from = new String[] { "logoName", "logoId", "valid", "logoFlag" };
				// Same names as from, so keys are kept as they are, matched by position.
				String[] to = new String[] { "logoName", "logoId", "valid", "logoFlag" };
				JSONArray jsonArray = JsonHelper.getJsonArray(data, "myTradeList");
				List<HashMap<String, String>> list = JsonListMapper.toMapList(from, to, jsonArray);
				map.put("list_data1", list);
			}
		} catch (Exception e) {
		}
		map.remove("data");
		return map;
	}
}
