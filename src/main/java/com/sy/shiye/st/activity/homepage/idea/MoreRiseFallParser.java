/*
 * Unpacks a gzip-compressed JSON reply for IdeaThemeMoreActivity and stores either the rise or the
 * fall concept list as list_data1, chosen by the activity's type.
 */
package com.sy.shiye.st.activity.homepage.idea;

import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.HashMap;

import org.json.JSONObject;

final class MoreRiseFallParser implements MapTransformer {
	final IdeaThemeMoreActivity activity;

	MoreRiseFallParser(IdeaThemeMoreActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final HashMap transform(HashMap map) {
		JSONObject json;
		try {
			json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
		} catch (Exception e) {
			try {
				e.printStackTrace();
				json = null;
			} catch (Exception e2) {
				return map;
			}
		} finally {
			// The raw data entry is removed whether or not unpacking worked.
			map.remove("data");
		}
		// If unpacking or parsing failed, list_data1 is never set and the map is returned as is.
		if (json != null) {
			try {
				// Only a type of exactly "1" selects concept_rise_list; a null or any other type
				// falls through to concept_fall_list. RiseMoreClickListener passes "1" and
				// FallMoreClickListener passes "2".
				if ("1".equals(this.activity.type)) {
					map.put(
						"list_data1",
						JsonListMapper.toMapList(
							new String[] { "logo", "totalRise", "logoName", "logoId" },
							new String[] { "logo", "totalRise", "logoName", "logoId" },
							JsonHelper.getJsonArray(json, "concept_rise_list")));
				} else {
					map.put(
						"list_data1",
						JsonListMapper.toMapList(
							new String[] { "logo", "totalRise", "logoName", "logoId" },
							new String[] { "logo", "totalRise", "logoName", "logoId" },
							JsonHelper.getJsonArray(json, "concept_fall_list")));
				}
			} catch (Exception e) {
				// a malformed list is left out
			}
		}
		return map;
	}
}
