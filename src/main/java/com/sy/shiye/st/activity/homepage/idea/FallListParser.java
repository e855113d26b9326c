/*
 * Turns a gzip-compressed JSON reply into the concept fall list and stores it as list_data1 in the
 * same map the caller passed in.
 */
package com.sy.shiye.st.activity.homepage.idea;

import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.HashMap;

import org.json.JSONObject;

final class FallListParser implements MapTransformer {
	final IdeaThemeActivity activity;

	FallListParser(IdeaThemeActivity ctx) {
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
			// The raw data entry is dropped on success and failure alike, so later handlers see
			// only parsed lists.
			map.remove("data");
		}
		// A reply that cannot be unpacked or parsed leaves list_data1 unset.
		if (json != null) {
			try {
				// Each entry keeps logo, totalRise, logoName and logoId under the same keys.
				map.put(
					"list_data1",
					JsonListMapper.toMapList(
						new String[] { "logo", "totalRise", "logoName", "logoId" },
						new String[] { "logo", "totalRise", "logoName", "logoId" },
						JsonHelper.getJsonArray(json, "concept_fall_list")));
			} catch (Exception e) {
				// a malformed list is left out
			}
		}
		return map;
	}
}
