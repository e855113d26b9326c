/*
 * Unpacks a gzip-compressed JSON reply for IdeaThemeTypeMoreActivity into list_data1, with one map
 * per concept_list entry holding logo, twoName and tId.
 */
package com.sy.shiye.st.activity.homepage.idea;

import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.HashMap;

import org.json.JSONObject;

final class TypeMoreListParser implements MapTransformer {
	final IdeaThemeTypeMoreActivity activity;

	TypeMoreListParser(IdeaThemeTypeMoreActivity ctx) {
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
			// The raw data entry is removed on every path, whether unpacking worked or not.
			map.remove("data");
		}
		// A failed unpack or parse leaves list_data1 unset, and the map is still returned to the
		// caller.
		if (json != null) {
			try {
				map.put(
					"list_data1",
					JsonListMapper.toMapList(
						new String[] { "logo", "twoName", "tId" },
						new String[] { "logo", "twoName", "tId" },
						JsonHelper.getJsonArray(json, "concept_list")));
			} catch (Exception e) {
				// a malformed list is left out
			}
		}
		return map;
	}
}
