package com.sy.shiye.st.activity.sns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import android.util.Log;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

/**
 * Turns data's logoTradeList into industry maps that hold logoId, logoFlag, logoName, valid and
 * the item's logoList as JSON text. It runs them through the activity's buildLogoItems and sorts
 * the result with the activity's comparator. The list goes under list_data1, and the raw data
 * entry is always removed.
 */
final class IndustryDataParser implements MapTransformer {

	final SNSChatingIndustryActivity activity;

	IndustryDataParser(SNSChatingIndustryActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap transform(HashMap map) {
		try {
			JSONObject rs = map.get("data") != null ? (JSONObject) map.get("data") : null;
			if (null != rs) {
				List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
				JSONArray side = JsonHelper.getJsonArray(rs,
						"logoTradeList");
				for (int i = 0; i < side.length(); i++) {
					JSONObject item = JsonHelper.getJsonObjectAt(side,
							i);
					HashMap<String, Object> map0 = new HashMap<String, Object>();
					map0.put("logoId",
							JsonHelper.getStringOrEmpty(item, "logoId"));
					map0.put(
							"logoFlag",
							JsonHelper.getStringOrEmpty(item,
									"logoFlag"));
					map0.put("logoName",
							JsonHelper.getStringOrEmpty(item, "logoName"));
					map0.put("valid",
							JsonHelper.getStringOrEmpty(item, "valid"));
					// logoList is kept as a string; the click and mark handlers parse it again
					// when they need it.
					map0.put("logoList", JsonHelper.getJsonArray(
							item, "logoList").toString());
					list.add(map0);
				}
				list = activity.buildLogoItems(list);
				// Sorting is skipped for a null or empty result, which is still stored.
				if(list != null && list.size() > 0) {
					Collections.sort(list, activity.comparator);
				}
				map.put("list_data1", list);
			}
		} catch (Exception e) {
			// Any failure is logged and leaves list_data1 unset.
			Log.e("IndustryDataParser", "industry data could not be parsed", e);
		}

		map.remove("data");

		return map;
	}

}
