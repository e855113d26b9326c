/*
 * Turns the policy-list response for MoneyPolicyActivity into maps. It reads the "data" JSON
 * object directly, with no gunzip, and takes "response_content" from it. It stores that object's
 * "cookie" on the activity and maps each "content" entry to eleven strategy fields under
 * "list_data1".
 */
package com.sy.shiye.st.activity.homepage.money;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import android.util.Log;

final class PolicyDataParser implements MapTransformer {
	PolicyDataParser(MoneyPolicyActivity activity) {
		this.activity = activity;
	}

	public final HashMap transform(HashMap map) {
		try {
			JSONObject json = (JSONObject) map.get("data");
			
			// With no "data" object nothing is put, so "list_data1" is absent and the callback
			// gets null.
			if (json != null) {
				JSONObject json1 = JsonHelper.getJsonObject(json, "response_content");
				// The cookie is written on the activity as a side effect of parsing, before the
				// list is built; PolicyRefreshListener clears it before each refresh.
				activity.cookie = JsonHelper.getStringOrEmpty(json1, "cookie");
				List data = JsonListMapper.toMapList(new String[] {
								"fund_id", "fund_name", "strategy_name", "return_rate", "strategy_label",
								"strategy_conditions", "nav", "fund_num", "strategy_id", "update_feq", "u_time"
						}, new String[] { 
								"fund_id", "fund_name", "strategy_name", "return_rate", "strategy_label",
								"strategy_conditions", "nav", "fund_num", "strategy_id", "update_feq", "u_time"
						}, JsonHelper.getJsonArray(json1, "content"));
				map.put("list_data1", data);
			}
		} catch (Exception e) {
			Log.w("PolicyDataParser", "Failed to parse policy data", e);
			map.put("list_data1", new ArrayList());
		}
		// The raw "data" is removed in every case, so the callback sees only "list_data1". That
		// key holds an empty list if parsing failed.
		map.remove("data");
		return map;
	}

	private final MoneyPolicyActivity activity;
}
