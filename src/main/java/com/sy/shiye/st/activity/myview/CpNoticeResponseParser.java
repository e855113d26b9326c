/*
 * Parses the announcement response in the request task. From response_content it saves the paging
 * cookie and the updateTotal unread count on the activity, then maps announcement_list entries
 * into row maps stored under list_data1.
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
final class CpNoticeResponseParser implements MapTransformer {
	final AttentionUSCpNoticeActivity activity;

	CpNoticeResponseParser(AttentionUSCpNoticeActivity parent) {
		activity = parent;

	}

	@Override
	public final HashMap transform(HashMap hashMap) {
		try {
			// 请求列表数据
			JSONObject json = (JSONObject) hashMap.get("data");
			if (json != null) {
				json = JsonHelper.getJsonObject(json, "response_content");
				activity.cookie = JsonHelper.getStringOrEmpty(json, "cookie");
				// 未读公告数
				activity.helpInfo = JsonHelper.getStringOrEmpty(json, "updateTotal");
				JSONArray jsonList = JsonHelper.getJsonArray(
						json, "announcement_list");
				// Each key is read from the JSON under the same name, so every row keeps the
				// fields ggsj, title and url.
				String[] keys = { "ggsj", "title", "url" };
				String[] values = { "ggsj", "title", "url" };
				List list1 = JsonListMapper.toMapList(keys, values, jsonList);
				hashMap.put("list_data1", list1);
			}
		} catch (Exception e) {
		} finally {
			// The raw data entry is removed on every path; if any exception occurred, list_data1
			// is simply absent and the callback receives no rows.
			hashMap.remove("data");
		}
		return hashMap;
	}
}
