/*
 * Turns the raw history response for BigDataPolicyHistoryMoreActivity into the list-ready entries
 * list_data1, kyList, index and titleList, and stores the returned cookie on the activity.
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

final class HistoryParser implements MapTransformer {
	
	final BigDataPolicyHistoryMoreActivity activity;

	HistoryParser(BigDataPolicyHistoryMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final HashMap transform(HashMap argMap) {
		JSONObject jo = null;

		try {
			// The payload is the string at data.data inside the map's "data" object, which is
			// gunzipped and then parsed. Any failure leaves jo null, and the map is returned with
			// only "data" removed.
			jo = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(
                            JsonHelper.getJsonObject((JSONObject) argMap
                                            .get("data"), "data"),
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
				JSONObject jsonObject;
				// Each title entry adds all of its field names in order, plus one name and one
				// mark. For example, [{field:[a,b],name:N1,mark:M1},{field:[c],name:N2}] gives
				// kylst [a,b,c], titlelst [N1,N2] and rglst [M1,""].
				for (int i = 0; i < count; i++) {
					jsonObject = JsonHelper.getJsonObjectAt(ja, i);
					JSONArray kyArray = JsonHelper.getJsonArray(jsonObject, "field");

					for (int j = 0; j < kyArray.length(); j++) {
						String ky = kyArray.getString(j);
						kylst.add(ky);
					}

					titlelst.add(JsonHelper.getStringOrEmpty(jsonObject, "name"));
					rglst.add(JsonHelper.getStringOrEmpty(jsonObject, "mark"));
				}

				// 取得一个接收的列表
				String[] valuesArrayTemp = new String[kylst.size() + 4];
				for (int j = 0; j < kylst.size(); j++) {
					valuesArrayTemp[j] = kylst.get(j);
				}

				valuesArrayTemp[kylst.size()] = "stockType";
				valuesArrayTemp[kylst.size() + 1] = "valid";
				valuesArrayTemp[kylst.size() + 2] = "orgid";
				valuesArrayTemp[kylst.size() + 3] = "stock_name";
				// The same array is passed for both key arguments, and the rows come from the
				// "results" array.
				argMap.put("list_data1", JsonListMapper.toMapList(valuesArrayTemp, valuesArrayTemp, JsonHelper.getJsonArray(jo, "results")));
				argMap.put("kyList", kylst);
				argMap.put("index", rglst);
				argMap.put("titleList", titlelst);
				// The cookie is kept on the activity so it can be sent with the following request.
				activity.cookie = JsonHelper.getStringOrEmpty(jo, "cookie");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// The raw response is dropped whether or not parsing succeeded.
		argMap.remove("data");
		return argMap;
	}
}
