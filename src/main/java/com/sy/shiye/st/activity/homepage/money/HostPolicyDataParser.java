/*
 * Turns the raw response for MoneyHostPolicyMoreActivity into fund maps. The gzipped string under
 * "data" in the "data" JSON object is unpacked and parsed, and each "fund_list" entry becomes a
 * map of twelve fields stored under "list_data1".
 */
package com.sy.shiye.st.activity.homepage.money;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class HostPolicyDataParser implements MapTransformer {
	HostPolicyDataParser(MoneyHostPolicyMoreActivity activity) {
		this.activity = activity;
	}

	public final HashMap transform(HashMap map) {
		JSONObject json = null;
		try {
			// A failure here leaves json null, so "list_data1" is never put and the callback
			// passes null to the activity; "data" is still removed below.
			json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(
					(JSONObject) map.get("data"), "data")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (json != null) {
				List data = JsonListMapper.toMapList(new String[] { "stockType",
								"fundId", "rate", "rateName", "fee", "feeName",
								"fundType", "orgid", "fundName", "typeName",
								"discountFee", "fundRiskLevel" },
						new String[] { "stockType", "fundId", "rate",
								"rateName", "fee", "feeName", "fundType",
								"orgid", "fundName", "typeName", "discountFee",
								 "fundRiskLevel" }, JsonHelper.getJsonArray(json,
								"fund_list"));
				map.put("list_data1", data);
			}
		} catch (Exception e) {
		}
		map.remove("data");
		return map;
	}

	private final MoneyHostPolicyMoreActivity activity;
}
