package com.sy.shiye.st.activity.ipo;

import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the IPO lists: each entry of the "list" array in "data" becomes a row map of its fields,
 * stored under "list_data1"; "data" is removed.
 */
final class IPOListParser {

	static void parse(HashMap map) {
		try {
			JSONObject data = (JSONObject) map.get("data");
			if (data != null) {
				List list = new ArrayList();
				JSONArray array = JsonHelper.getJsonArray(data, "list");
				for (int i = 0; i < array.length(); i++) {
					JSONObject entry = JsonHelper.getJsonObjectAt(array, i);
					HashMap row = new HashMap();
					for (Iterator keys = entry.keys(); keys.hasNext();) {
						String key = (String) keys.next();
						row.put(key, JsonHelper.getStringOrEmpty(entry, key));
					}
					list.add(row);
				}
				map.put("list_data1", list);
			}
		} catch (Exception e) {
		}
		map.remove("data");
	}
}
