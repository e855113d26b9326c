/*
 * Parses the news response in the request task. From response_content it saves the next paging
 * cookie on the activity and maps each news_list entry into a map of seven same-named fields
 * stored under list_data1. An exception is printed and leaves list_data1 unset, which
 * NewsDataCallback treats as no rows.
 */
package com.sy.shiye.st.activity.myview;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

/** 解析返回的数据 */
final class NewsResponseParser implements MapTransformer {
	final AttentionUSNewsActivity activity;

	NewsResponseParser(AttentionUSNewsActivity parent) {
		activity = parent;

	}

	@Override
	public final HashMap transform(HashMap hashMap) {
		try {
			// 请求列表数据
			JSONObject json = (JSONObject) hashMap.get("data");
			if (json != null) {
				json = JsonHelper.getJsonObject(json, "response_content");
				// The cookie is stored before the list is mapped, so it is already updated even if
				// mapping then throws.
				activity.cookie = JsonHelper.getStringOrEmpty(json, "cookie");
				JSONArray jsonList = JsonHelper
						.getJsonArray(json, "news_list");
				String[] keys = { "source", "url",
						"title", "raw", "created_time",
						"news_id", "summary" };
				String[] values = { "source", "url",
						"title", "raw", "created_time",
						"news_id", "summary" };
				List list1 = JsonListMapper.toMapList(keys, values, jsonList);
				hashMap.put("list_data1", list1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The raw JSON entry is removed on every path, so the callback sees only parsed data.
			hashMap.remove("data");
		}
		return hashMap;
	}
}
