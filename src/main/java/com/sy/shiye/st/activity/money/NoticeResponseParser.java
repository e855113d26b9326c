/*
 * Turns the raw notice reply into list data before NoticeListCallback sees it. From
 * "response_content" it saves "cookie" on the activity. It maps the fund_name, fund_id, title,
 * publish_date and url of each "content" entry into "list_data1".
 */
package com.sy.shiye.st.activity.money;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class NoticeResponseParser implements MapTransformer {
	final MoneyGeneralNoticMoreActivity activity;

	NoticeResponseParser(MoneyGeneralNoticMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject data = (JSONObject) map.get("data");
			if (data != null) {
				JSONObject resp = JsonHelper.getJsonObject(data,
						"response_content");
				this.activity.cookie = JsonHelper.getStringOrEmpty(resp,
						"cookie");
				map.put("list_data1", JsonListMapper.toMapList(
						new String[] { "fund_name", "fund_id", "title",
								"publish_date", "url" }, new String[] {
								"fund_name", "fund_id", "title",
								"publish_date", "url" }, JsonHelper
								.getJsonArray(resp, "content")));
			}
		} catch (Exception ex) {
		}
		// This runs even when data is null or parsing throws, so "data" is never passed on. In
		// those cases "list_data1" is simply absent.
		map.remove("data");
		return map;
	}
}
