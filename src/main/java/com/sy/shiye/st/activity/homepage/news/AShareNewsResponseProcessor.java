/*
 * Turns the A-share news response held under "data" into a list of maps under "list_data1", each
 * with src, title, publish_time and id. It also saves the response cookie on the activity.
 * Exceptions are swallowed, and "data" is removed on every path before the map is returned.
 */
package com.sy.shiye.st.activity.homepage.news;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 
 * A股资讯结果转换
 *
 */

final class AShareNewsResponseProcessor implements MapTransformer {

	final AshareIndexNewsActivity activity;

	AShareNewsResponseProcessor(AshareIndexNewsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject jo_data = (JSONObject) map.get("data");

			if (jo_data != null) {

				JSONObject jo_content = JsonHelper.getJsonObject(jo_data, "response_content");
				
				// The cookie is saved before the list is mapped, so a mapping failure still
				// updates it.
				activity.cookie = JsonHelper.getStringOrEmpty(jo_content,"cookie");
				
				map.put("list_data1", JsonListMapper.toMapList(
						new String[] { "src", "title", "publish_time", "id" },
						new String[] { "src", "title", "publish_time", "id" }, JsonHelper
								.getJsonArray(jo_content, "zs_list")));

			}
		} catch (Exception e) {
		}

		// 查询结束
		map.remove("data");
		return map;
	}
}
