/*
 * Parses a policy detail response from "response_content" under "data". The "raw" text becomes
 * activity.bodyArray, and "created_time", "title" and "source" are copied as strings.
 * "attachment_list" is stored both as text and as attachment_title/attachment_url maps under
 * "list_data1", which PolicyDetailResponseHandler reads.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class PolicyDetailDataParser implements MapTransformer {
	private final PolicyDetailActivity activity;

	PolicyDetailDataParser(PolicyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final HashMap transform(HashMap data) {
		try {
			JSONObject dataJsonObj = (JSONObject) data.get("data");
			if (dataJsonObj != null) {

				JSONObject response_contentJsonObj = JsonHelper
						.getJsonObject(dataJsonObj, "response_content");
				// A "raw" that is no JSON array string gives an empty body; the fields below are
				// put all the same.
				try {
					activity.bodyArray = new JSONArray(JsonHelper.getStringOrEmpty(response_contentJsonObj,"raw"));
				} catch (Exception e) {
					activity.bodyArray = new JSONArray();
				}
				data.put("created_time", JsonHelper.getStringOrEmpty(response_contentJsonObj,"created_time"));// 日期
				data.put("title", JsonHelper.getStringOrEmpty(response_contentJsonObj,"title"));// 标题
				data.put("source",JsonHelper.getStringOrEmpty(response_contentJsonObj,"source"));// 来源

				data.put("attachment_list", JsonHelper.getStringOrEmpty(response_contentJsonObj,"attachment_list"));
				data.put( "list_data1", JsonListMapper.toMapList( new String[] {"attachment_title","attachment_url"},
  										new String[] {"attachment_title","attachment_url"},
  										JsonHelper.getJsonArray(response_contentJsonObj, "attachment_list")));
			}
		} catch (Exception e) {
		}
		// Errors outside the "raw" step are swallowed, so the keys after the failing step are
		// missing. "data" is removed in every case.
		data.remove("data");
		return data;
	}

}
