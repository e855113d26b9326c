/*
 * Wraps data's conceptListInfo array into a one-entry list under list_data1, whose map holds a
 * fixed logoName and the array's JSON text as logoList. The same text is also stored under
 * list_data2, and the raw data entry is always removed.
 */
package com.sy.shiye.st.activity.sns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

final class IdeaDataParser implements MapTransformer {

	final SNSChatingIdeaActivity activity;

	IdeaDataParser(SNSChatingIdeaActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap transform(HashMap map) {
		try {
			JSONObject rs = map.get("data") != null ? (JSONObject) map.get("data") : null;
			if (null != rs) {
				List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
				JSONArray side = JsonHelper.getJsonArray(rs,
						"conceptListInfo");
				// A missing array becomes an empty one, so both keys hold "[]".
				if (null == side) {
					side = new JSONArray();
				}
				HashMap<String, Object> maxMap = new HashMap<String, Object>();
				maxMap.put("logoName", "\u554a");
				maxMap.put("logoList", side.toString());
				list.add(0, maxMap);
				map.put("list_data1", list);
				map.put("list_data2", side.toString());
			}
		} catch (Exception e) {
		}

		map.remove("data");

		return map;
	}

}
