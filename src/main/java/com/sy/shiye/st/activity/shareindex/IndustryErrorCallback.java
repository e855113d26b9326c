/*
 * Turns the industry reply into one string map per "logoTradeList" entry. Each map holds logoId,
 * logoFlag, logoName and valid, with its nested array kept as JSON text. The rows then pass
 * through the activity's sortLogos and are ordered with sortComparator before being stored.
 */
package com.sy.shiye.st.activity.shareindex;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the industries in "data" into rows sorted by pinyin under "list_data1".
 */
final class IndustryErrorCallback implements MapTransformer {

	final ReplayIdIndexActivity activity;

	IndustryErrorCallback(ReplayIdIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap transform(HashMap map) {
		try {
			JSONObject data = (JSONObject) map.get("data");
			if (data != null) {
				List list = new ArrayList();
				JSONArray logos = JsonHelper.getJsonArray(data, "logoTradeList");
				for (int i = 0; i < logos.length(); i++) {
					JSONObject logo = JsonHelper.getJsonObjectAt(logos, i);
					HashMap row = new HashMap();
					row.put("logoId", JsonHelper.getStringOrEmpty(logo, "logoId"));
					row.put("logoFlag", JsonHelper.getStringOrEmpty(logo, "logoFlag"));
					row.put("logoName", JsonHelper.getStringOrEmpty(logo, "logoName"));
					row.put("valid", JsonHelper.getStringOrEmpty(logo, "valid"));
					// logoList stays a string, which AidOneItemClickListener later hands to the
					// grid adapter or parses with new JSONArray.
					row.put("logoList", JsonHelper.getJsonArray(logo, "logoList").toString());
					list.add(row);
				}
				List sorted = activity.sortLogos(list);
				// A null or empty result from sortLogos is stored as it is, and
				// IndustryLoadCallback then skips binding it.
				if (sorted != null && sorted.size() > 0) {
					Collections.sort(sorted, activity.sortComparator);
				}
				map.put("list_data1", sorted);
			}
		} catch (Exception e) {
		}
		// Any exception above is swallowed, leaving list_data1 unset. "data" is removed on every
		// path, so the raw JSON object is never passed on.
		map.remove("data");
		return map;
	}
}
