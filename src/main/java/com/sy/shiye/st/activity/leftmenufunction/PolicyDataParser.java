/*
 * Parses a policy list response from "response_content" under "data". "help_info" is stored as
 * JSON text in activity.helpInfo, and each "policy_news" item becomes a map with the eight listed
 * keys under "list_data1".
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class PolicyDataParser implements MapTransformer {
	private final PolicyActivity activity;

	PolicyDataParser(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final HashMap transform(HashMap data) {
		try {
			JSONObject dataJsonObj = (JSONObject) data.get("data");
			if (dataJsonObj != null) {

				JSONObject response_contentJsonObj = JsonHelper
						.getJsonObject(dataJsonObj, "response_content");
				// helpInfo is set before the list is mapped, so if mapping throws, the new
				// helpInfo stays and "list_data1" stays unset. "data" is removed either way.
				activity.helpInfo = JsonHelper.getJsonObject(response_contentJsonObj, "help_info").toString();
				// list列表
				data.put( "list_data1", JsonListMapper.toMapList( new String[] {"source","url","title","raw","created_time",
										"news_id","summary","position"},
        								new String[] {"source","url","title","raw","created_time",
        										"news_id","summary","position"},
        								JsonHelper.getJsonArray(response_contentJsonObj, "policy_news")));
			}
		} catch (Exception e) {
		}
		data.remove("data");
		return data;
	}

}
