/*
 * Turns the gzipped industry payload inside a response map into five row lists for the tab
 * adapter. The nested data string is gunzipped and parsed, and five sub-objects are read. Each
 * list of rows is built with JsonListMapper, and every row gets its block's max and min values and
 * a showFlag. Stock row names are also appended to the view's shared industryList. The raw data
 * entry is removed before the map is returned.
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class IndustryDataParser implements MapTransformer {
	final MyViewIndustryView view;

	IndustryDataParser(final MyViewIndustryView view) {
		this.view = view;
	}

	@Override
	public final HashMap transform(final HashMap map) {
		JSONObject objJson2 = null;
		try {
			// Reads the data string inside the data object, gunzips it and parses the result; on
			// failure objJson2 stays null and the method skips straight to removing data.
			objJson2 = new JSONObject(
					ZipFileUtils
							.gunzip(JsonHelper
									.getStringOrEmpty(
											(JSONObject) map
													.get("data"),
											"data")));
		} catch (Exception ex) {
			try {
				ex.printStackTrace();
			} catch (Exception ex2) {
				map.remove("data");
				return map;
			}
		}
		if (objJson2 != null) {
			try {
				JSONObject objJson3 = JsonHelper.getJsonObject(objJson2, "stockListInfo");

				JSONObject objJson4 = JsonHelper.getJsonObject(objJson2, "historyRiseListInfo");

				JSONObject objJson5 = JsonHelper.getJsonObject(objJson2, "fiveListInfo");

				JSONObject objJson6 = JsonHelper.getJsonObject(objJson2, "peltmListInfo");

				JSONObject objJson7 = JsonHelper.getJsonObject(objJson2, "thirtyListInfo");

				// Every list except peltmList uses identical key arrays; peltmList pairs peltm
				// with rise in the first slot.
				String key1[] = { "rise", "logoFlag", "logoName", "logoId" };
				String key2[] = { "rise", "logoFlag", "logoName", "logoId" };

				final List<HashMap> list_data1 = JsonListMapper.toMapList(key1, key2,
						JsonHelper.getJsonArray(objJson3, "stockList"));

				final List<HashMap> list_data2 = JsonListMapper.toMapList(key1, key2,
						JsonHelper.getJsonArray(objJson5, "fiveList"));

				final List<HashMap> list_data3 = JsonListMapper.toMapList(key1, key2,
						JsonHelper.getJsonArray(objJson7, "thirtyList"));

				final List<HashMap> list_data4 = JsonListMapper.toMapList(key1, key2,
						JsonHelper.getJsonArray(objJson4, "historyRiseList"));

				String key3[] = { "peltm", "logoFlag", "logoName", "logoId" };
				String key4[] = { "rise", "logoFlag", "logoName", "logoId" };

				final List<HashMap> list_data5 = JsonListMapper.toMapList(key3, key4,
						JsonHelper.getJsonArray(objJson6, "peltmList"));

				String str = "";
				int size = list_data1.size();
				// The loop runs over the stock list's length and indexes the other four lists with
				// the same j, so each needs at least that many rows. A shorter one throws, the
				// catch swallows it, and no list_data key is stored, while industryList keeps the
				// names already added.
				for (int j = 0; j < size; j++) {
					// Each entry is name@id; for example, logoName A and logoId 7 give A@7.
					// industryList is only appended to here, never cleared.
					str = (String) list_data1.get(j).get("logoName") + "@"
							+ (String) list_data1.get(j).get("logoId");

					view.industryList.add(str);

					list_data1.get(j).put("maxvalue",
							JsonHelper.getStringOrEmpty(objJson3, "maxvalue"));
					list_data1.get(j).put("minvalue",
							JsonHelper.getStringOrEmpty(objJson3, "minvalue"));

					list_data2.get(j).put("maxvalue",
							JsonHelper.getStringOrEmpty(objJson5, "maxvalue"));
					list_data2.get(j).put("minvalue",
							JsonHelper.getStringOrEmpty(objJson5, "minvalue"));

					list_data3.get(j).put("maxvalue",
							JsonHelper.getStringOrEmpty(objJson7, "maxvalue"));
					list_data3.get(j).put("minvalue",
							JsonHelper.getStringOrEmpty(objJson7, "minvalue"));

					list_data4.get(j).put("maxvalue",
							JsonHelper.getStringOrEmpty(objJson4, "maxvalue"));
					list_data4.get(j).put("minvalue",
							JsonHelper.getStringOrEmpty(objJson4, "minvalue"));

					list_data5.get(j).put("maxvalue",
							JsonHelper.getStringOrEmpty(objJson6, "maxvalue"));
					list_data5.get(j).put("minvalue",
							JsonHelper.getStringOrEmpty(objJson6, "minvalue"));

					list_data1.get(j).put("showFlag", "0");
					list_data2.get(j).put("showFlag", "0");
					list_data3.get(j).put("showFlag", "0");
					list_data4.get(j).put("showFlag", "0");
					list_data5.get(j).put("showFlag", "0");
				}
				map.put("reportTime",
						JsonHelper.getStringOrEmpty(objJson2, "reportTime"));
				map.put("list_data1", list_data1);
				map.put("list_data2", list_data2);
				map.put("list_data3", list_data3);
				map.put("list_data4", list_data4);
				map.put("list_data5", list_data5);
			} catch (Exception ex3) {
			}
		}
		// The raw payload is dropped on every path, so callers get the derived keys when parsing
		// succeeded and never the gzipped string.
		map.remove("data");
		return map;
	}
}
