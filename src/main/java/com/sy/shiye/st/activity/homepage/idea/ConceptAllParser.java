/*
 * Unpacks a gzip-compressed JSON reply for the idea theme screen into lists of maps the screen can
 * show. The compressed text sits under data.data in the incoming map. The raw entry is removed
 * whatever the outcome. The same map comes back with up to three lists: list_data1 from
 * concept_rise_list, list_data2 from concept_fall_list and list_data3 built from concept_list
 * groups.
 */
package com.sy.shiye.st.activity.homepage.idea;

import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ConceptAllParser implements MapTransformer {
	final IdeaThemeActivity activity;

	ConceptAllParser(IdeaThemeActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final HashMap transform(HashMap map) {
		JSONObject json;
		int i = 0;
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
			map.remove("data");
		}
		// When unpacking or parsing fails, json is null and the map is returned with no lists
		// added.
		if (json != null) {
			try {
				map.put(
					"list_data2",
					JsonListMapper.toMapList(
						new String[] { "logo", "totalRise", "logoName", "logoId" },
						new String[] { "logo", "totalRise", "logoName", "logoId" },
						JsonHelper.getJsonArray(json, "concept_fall_list")));
				map.put(
					"list_data1",
					JsonListMapper.toMapList(
						new String[] { "logo", "totalRise", "logoName", "logoId" },
						new String[] { "logo", "totalRise", "logoName", "logoId" },
						JsonHelper.getJsonArray(json, "concept_rise_list")));
				// The lists are stored one after another, so a failure from here on keeps the rise
				// and fall lists already put.
				JSONArray concepts = JsonHelper.getJsonArray(json, "concept_list");
				if (concepts != null) {
					List arrayList = new ArrayList();
					int length = concepts.length();
					while (i < length) {
						json = JsonHelper.getJsonObjectAt(concepts, i);
						HashMap hashMap = new HashMap();
						// Each group keeps its oneName as ideaName and its logoList entries as
						// maps of twoName, logo and tId.
						hashMap.put("ideaName", JsonHelper.getStringOrEmpty(json, "oneName"));
						List mapList = JsonListMapper.toMapList(
							new String[] { "twoName", "logo", "tId" },
							new String[] { "twoName", "logo", "tId" },
							JsonHelper.getJsonArray(json, "logoList"));
						// show at most seven entries, then a "more" entry pointing at the concept
						if (mapList.size() > 7) {
							// For example, a group with ten entries becomes its first seven plus
							// the extra entry, eight in all. The extra entry carries conceptId and
							// ideaName instead of tId.
							mapList = mapList.subList(0, 7);
							HashMap hashMap2 = new HashMap();
							hashMap2.put("twoName", "更多");
							hashMap2.put("logo", "");
							hashMap2.put("conceptId", JsonHelper.getStringOrEmpty(json, "conceptId"));
							hashMap2.put("ideaName", JsonHelper.getStringOrEmpty(json, "oneName"));
							mapList.add(hashMap2);
						}
						hashMap.put("logoList", mapList);
						arrayList.add(hashMap);
						i++;
					}
					map.put("list_data3", arrayList);
				}
			} catch (Exception e) {
				// a malformed list is left out
			}
		}
		return map;
	}
}
