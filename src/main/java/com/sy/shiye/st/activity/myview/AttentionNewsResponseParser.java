/*
 * Turns the raw "data" JSON of an AttentionNewsActivity response into list rows. It stores the
 * help_info object's string form on the activity as helpInfo. It then maps each
 * company_and_trade_news entry into a HashMap with the same seven keys under list_data1, which
 * AttentionNewsDataCallback reads.
 */
package com.sy.shiye.st.activity.myview;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class AttentionNewsResponseParser implements MapTransformer {

	final AttentionNewsActivity activity;

	AttentionNewsResponseParser(AttentionNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap transform(HashMap map) {
		try {
			JSONObject data = (JSONObject) map.get("data");
			if (data != null) {
				JSONObject resp = JsonHelper.getJsonObject(data, "response_content");
				activity.helpInfo = JsonHelper.getJsonObject(resp, "help_info")
						.toString();
				List<HashMap> dataList = JsonListMapper
						.toMapList(new String[] { "source", "url", "title", "raw",
								"created_time", "news_id", "summary" },
								new String[] { "source", "url", "title", "raw",
										"created_time", "news_id", "summary" },
								JsonHelper.getJsonArray(resp,
										"company_and_trade_news"));
				map.put("list_data1", dataList);
			}
		} catch (Exception e1) {
		}
		// Runs whether or not parsing succeeded, so the JSON object is always dropped; after a
		// failure the map has no list_data1.
		map.remove("data");
		return map;
	}

}
