/*
 * Decodes the periodic concept refresh. The string under data inside the JSON response is
 * gunzipped and parsed as JSON, and its rise and fall arrays are mapped into list_data1 and
 * list_data2 for ConceptDataCallback.
 */
package com.sy.shiye.st.activity.homepage.idea;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 概念版块解析
 */
final class ConceptDataParser implements MapTransformer {

	final IdeaThemeActivity activity;

	ConceptDataParser(IdeaThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final HashMap transform(HashMap map) {

		JSONObject conceptObject = null;
		// A missing data string, bad gzip or bad JSON leaves conceptObject null, so no list key is
		// added.
		try {
			JSONObject jsonObject = (JSONObject) map.get("data");

			String data = JsonHelper.getStringOrEmpty(jsonObject, "data");
			String source = ZipFileUtils.gunzip(data);

			conceptObject = new JSONObject(source);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			if (conceptObject != null) {
				List fallList = JsonListMapper.toMapList(new String[] {
						"logo", "totalRise", "logoName", "logoId" },
						new String[] { "logo", "totalRise", "logoName",
								"logoId" }, JsonHelper.getJsonArray(
								conceptObject, "concept_fall_list"));
				// The fall list is stored first. If mapping the rise array then throws, only
				// list_data2 reaches the callback.
				map.put("list_data2", fallList);

				List riseList = JsonListMapper.toMapList(new String[] {
						"logo", "totalRise", "logoName", "logoId" },
						new String[] { "logo", "totalRise", "logoName",
								"logoId" }, JsonHelper.getJsonArray(
								conceptObject, "concept_rise_list"));
				map.put("list_data1", riseList);
			}
		} catch (Exception e) {
			// skip
		}
		// The raw JSON is dropped whatever happened above.
		map.remove("data");
		return map;
	}

}
