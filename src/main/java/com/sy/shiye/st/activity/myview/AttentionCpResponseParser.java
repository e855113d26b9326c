/*
 * Turns the raw "data" JSON of an AttentionCpNoticeActivity response into list rows. From
 * response_content it stores the cookie and updateTotal strings on the activity, then maps each
 * gg_list entry into a HashMap with the same five keys. The rows go under list_data1 for
 * AttentionCpDataCallback to read.
 */
package com.sy.shiye.st.activity.myview;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class AttentionCpResponseParser implements MapTransformer {

	final AttentionCpNoticeActivity activity;

	AttentionCpResponseParser(AttentionCpNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap transform(HashMap map) {
		try {
			JSONObject data = (JSONObject) map.get("data");
			if (data != null) {
				JSONObject resp = JsonHelper.getJsonObject(data,
						"response_content");
				activity.cookie = JsonHelper.getStringOrEmpty(resp, "cookie");
				activity.helpInfo = JsonHelper.getStringOrEmpty(resp, "updateTotal");
				List<HashMap> dataList = JsonListMapper.toMapList(new String[] {
						"stock_code", "stock_name", "title", "url", "ggsj" },
						new String[] { "stock_code", "stock_name", "title", "url",
								"ggsj" }, JsonHelper.getJsonArray(resp, "gg_list"));
				map.put("list_data1", dataList);
			}
		} catch (Exception e) {
		}
		// Runs even when data was null or parsing threw, so the returned map never carries the
		// JSON object; in those cases list_data1 is simply absent.
		map.remove("data");
		return map;
	}

}
