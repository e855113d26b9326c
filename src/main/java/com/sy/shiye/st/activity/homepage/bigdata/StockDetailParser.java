/*
 * Parses the gzipped stock detail response for BigDataStockDetailActivity into list_data1, kyList,
 * index and titleList. It also replaces the activity's thirdItems with one sort flag per title,
 * which StockSortClickListener reads, and saves the returned cookie.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class StockDetailParser implements MapTransformer {

	final BigDataStockDetailActivity activity;

	StockDetailParser(BigDataStockDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final HashMap transform(HashMap argMap) {
		JSONObject jo = null;

		try {
			// The payload is the string at data.data inside the map's "data" object, which is
			// gunzipped and parsed. If this fails, jo stays null and only "data" is removed from
			// the map.
			jo = new JSONObject(ZipFileUtils.gunzip(JsonHelper
					.getStringOrEmpty(JsonHelper.getJsonObject(
							(JSONObject) argMap.get("data"), "data"),
							"data")));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (jo != null) {
			try {
				JSONArray ja = JsonHelper.getJsonArray(jo, "title");
				int count = ja.length();
				List<String> titlelst = new ArrayList<String>();
				List<String> kylst = new ArrayList<String>();
				List<String> rglst = new ArrayList<String>();
				// thirdItems is replaced before the loop, so a parse that fails partway leaves it
				// with only the flags read so far.
				activity.thirdItems = new ArrayList<String>();

				JSONObject jsonObject;

				// Every title entry adds its field keys, its name, its mark and its sort value.
				// For example, two titles with fields [a] and [b,c] give kylst [a,b,c] and two
				// entries in each of the other lists.
				for (int i = 0; i < count; i++) {
					jsonObject = JsonHelper.getJsonObjectAt(ja, i);
					JSONArray kyArray = JsonHelper.getJsonArray(jsonObject, "field");

					// 以下处理title
					for (int j = 0; j < kyArray.length(); j++) {
						String ky = kyArray.getString(j);
						kylst.add(ky);
					}

					titlelst.add(JsonHelper.getStringOrEmpty(jsonObject, "name"));
					rglst.add(JsonHelper.getStringOrEmpty(jsonObject, "mark"));
					activity.thirdItems.add(JsonHelper.getStringOrEmpty(jsonObject, "sort"));
				}

				String[] valuesArrayTemp = new String[kylst.size() + 4]; // 最后四位放置
																			    // stockType
																			    // ,valid ,
																			    // orgid,
																			    // stock_name
				for (int j = 0; j < kylst.size(); j++) {
					valuesArrayTemp[j] = kylst.get(j);
				}

				valuesArrayTemp[kylst.size()] = "stockType";
				valuesArrayTemp[kylst.size() + 1] = "valid";
				valuesArrayTemp[kylst.size() + 2] = "orgid";
				valuesArrayTemp[kylst.size() + 3] = "stock_name";
				// The same key array is used for both mapping arguments, and the rows are read
				// from the "results" array.
				argMap.put("list_data1", JsonListMapper.toMapList(valuesArrayTemp,
						valuesArrayTemp, JsonHelper.getJsonArray(jo, "results")));
				argMap.put("kyList", kylst);
				argMap.put("index", rglst);
				argMap.put("titleList", titlelst);
				// The cookie is stored on the activity for the following request.
				activity.cookie = JsonHelper.getStringOrEmpty(jo, "cookie");

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The raw response is removed whether or not parsing succeeded.
		argMap.remove("data");
		return argMap;
	}
}
