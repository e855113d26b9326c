/*
 * Converts the international news response under "data" into "list_data1" maps keyed title,
 * source, created_time, news_id and summary. It also stores help_info on the activity as the
 * paging cookie. Exceptions are ignored, and "data" is removed on every path.
 */
package com.sy.shiye.st.activity.homepage.news;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 
 * 国际资讯转换
 *
 */
final class InternationResponseProcessor implements MapTransformer {

	final InternationNewsActivity activity;

	InternationResponseProcessor(InternationNewsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject jo_data = (JSONObject) map.get("data");

			if (jo_data != null) {

				JSONObject jo_content = JsonHelper.getJsonObject(jo_data, "response_content");
				
				JSONObject jo_inner = JsonHelper.getJsonObject(jo_content,"help_info");
				// Unlike the study report processor, the cookie is written before the list is
				// mapped, so a mapping failure still replaces it.
				activity.cookie = jo_inner.toString();
				
				map.put("list_data1", JsonListMapper.toMapList(
						new String[] { "title", "source", "created_time", "news_id", "summary" },
						new String[] { "title", "source", "created_time", "news_id", "summary" }, JsonHelper
								.getJsonArray(jo_content, "trade_news")));

			}
		} catch (Exception e) {
		}

		// 查询结束
		map.remove("data");
		return map;
	}
}
