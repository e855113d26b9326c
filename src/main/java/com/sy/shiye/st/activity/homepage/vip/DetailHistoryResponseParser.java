/*
 * Flattens a history response for VipPolicyDetailHistoryActivity. It unwraps data.data, gunzips
 * that string and parses it as JSON. Each plan_list entry becomes one summary row in list_data1
 * and one stock list in list_data2, at the same index. When decoding succeeds, the cookie from the
 * decoded JSON is stored on the activity. The raw data entry is removed before the same map is
 * returned.
 */
package com.sy.shiye.st.activity.homepage.vip;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class DetailHistoryResponseParser implements MapTransformer {

	final VipPolicyDetailHistoryActivity activity;
	
	DetailHistoryResponseParser(VipPolicyDetailHistoryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final HashMap transform(HashMap map) {
		// Stays null if unwrapping, gunzip or parsing fails. The exception is only printed, and
		// the second block then skips all list building and the cookie.
		JSONObject json2 = null;
		try {
			JSONObject json = JsonHelper.getJsonObject((JSONObject) map.get("data"), "data");
			String compressedString = JsonHelper.getStringOrEmpty(json, "data");
			String data = ZipFileUtils.gunzip(compressedString);
			json2 = new JSONObject(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (json2 != null) {
				JSONArray list = JsonHelper.getJsonArray(json2, "plan_list");
				if (list != null) {
					List<Map<String, String>> content1List = new ArrayList<Map<String, String>>();
					List<List<Map<String, String>>> content2List = new ArrayList<List<Map<String, String>>>();
					int size = list.length();
					for (int i = 0; i < size; ++i) {
						Map<String, String> item1 = new HashMap<String, String>();
						String tmp = JsonHelper.getStringAt(list,"st_num", i);
						item1.put("st_num", tmp);
						tmp = JsonHelper.getStringAt(list, "plan_date", i);
						item1.put("plan_date", tmp);
						tmp = JsonHelper.getStringAt(list,"earning_rate", i);
						item1.put("earning_rate", tmp);
						content1List.add(item1);
						tmp = JsonHelper.getStringAt(list,"content", i);
						// The content field is a JSON array held as a string, so it is parsed a
						// second time. If it is invalid, the exception leaves the loop before
						// map.put or the cookie assignment runs.
						JSONArray stocks = new JSONArray(tmp);
						List item2List = JsonListMapper.toMapList(new String[] { "st_code", "sell_price", "buy_date", "sell_date", "buy_price", "orgid", "stock_name", "stock_type" }, new String[] { "st_code", "sell_price", "buy_date", "sell_date", "buy_price", "orgid", "stock_name", "stock_type" }, stocks);
						content2List.add(item2List);

					}
					map.put("list_data1", content1List);
					map.put("list_data2", content2List);
				}
				// This runs even when plan_list is missing, so the cookie is updated whenever the
				// payload decodes.
				this.activity.cookie = JsonHelper.getStringOrEmpty(json2, "cookie");
			}
		} catch (Exception e) {
			// 数据格式异常时忽略
		}
		// Runs on every path, including failures, so callers see list_data1 and list_data2 only
		// when the whole loop finished.
		map.remove("data");
		
		return map;
	}

}
