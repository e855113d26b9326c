/*
 * Turns a rating response into list_data1. Each rank_list entry becomes a map of rank_date,
 * broker, exp_price and grade, and the response's cookie is stored on the activity.
 */
package com.sy.shiye.st.activity.us;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class RateMoreDataParser implements MapTransformer {
	final USRateMoreActivity activity;

	RateMoreDataParser(USRateMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap transform(HashMap result) {
		try {
			JSONObject data = (JSONObject) result.get("data");
			if (data != null) {
				List list = JsonListMapper.toMapList(
						new String[]{"rank_date", "broker", "exp_price", "grade"},
						new String[]{"rank_date", "broker", "exp_price", "grade"},
						JsonHelper.getJsonArray(data, "rank_list"));
				result.put("list_data1", list);
				activity.cookie = JsonHelper.getStringOrEmpty(data, "cookie");
			}
		} catch (Exception e) {
		}
		// The raw data entry is removed whether or not parsing succeeded; a failure leaves
		// list_data1 unset and the cookie unchanged.
		result.remove("data");
		return result;
	}
}
