/*
 * Flattens the response's JSON data object into string entries on the same map, plus three lists
 * of maps: daily tasks, one-off tasks and crown heads. data is removed on every path, so consumers
 * see only flat keys; if parsing fails part way, entries already written stay.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class IntegralResponseHandler implements MapTransformer {

	final SNSIntegralView view;

	IntegralResponseHandler(final SNSIntegralView view) {

		this.view = view;
	}

	@Override
	public HashMap transform(final HashMap map) {

		try {
			final JSONObject data = (JSONObject) map.get("data");

			if (data != null) {
				map.put("goldCount", JsonHelper.getStringOrEmpty(data, "goldCount"));
				map.put("userScore", JsonHelper.getStringOrEmpty(data, "userScore"));
				map.put("valid", JsonHelper.getStringOrEmpty(data, "valid"));
				map.put("activity_url_open_flag", JsonHelper.getStringOrEmpty(data, "activity_url_open_flag"));
				// The JSON field userLevel is stored under the key level.
				map.put("level", JsonHelper.getStringOrEmpty(data, "userLevel"));
				// activity_url goes straight onto the view instead of into the map.
				view.selectedId = JsonHelper.getStringOrEmpty(data, "activity_url");

				// The same names serve as JSON fields and map keys, so each item keeps its JSON
				// names.
				final String[] itemAttrs = new String[] { "signedInPic", "taskId", "taskName", "taskType", "valid" };

				map.put("list_data1", JsonListMapper.toMapList(itemAttrs, itemAttrs, JsonHelper.getJsonArray(data, "everydayList")));
				map.put("list_data2", JsonListMapper.toMapList(itemAttrs, itemAttrs, JsonHelper.getJsonArray(data, "disposableList")));

				final String[] crownHead = new String[] { "crownHeadId", "cheadPicUrl" };
				map.put("list_data3", JsonListMapper.toMapList(crownHead, crownHead, JsonHelper.getJsonArray(data, "chs")));
				map.put("userCurrCH", JsonHelper.getStringOrEmpty(data, "userCurrCH"));
			}
		} catch (Exception e) {}

		map.remove("data");

		return map;
	}
}
