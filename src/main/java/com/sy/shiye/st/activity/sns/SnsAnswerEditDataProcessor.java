/*
 * Prepares the server reply for the answer editor. The string at data.data goes through
 * ZipFileUtils.gunzip and is parsed as JSON. Its spendScore is copied into the map and its
 * data_list replaces the activity's goldOptions, which sizes the option labels later. The map is
 * returned without its data entry.
 */
package com.sy.shiye.st.activity.sns;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class SnsAnswerEditDataProcessor implements MapTransformer {
	final SnsAnswerEditActivity	activity;

	SnsAnswerEditDataProcessor(SnsAnswerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final HashMap transform(HashMap hashmap) {
		JSONObject jsonobject;
		// A missing data entry, a failed unpack or invalid JSON all end with jsonobject set to
		// null, so only the removal below takes effect.
		try {
			jsonobject = new JSONObject(ZipFileUtils.gunzip(
					JsonHelper.getStringOrEmpty((JSONObject) hashmap
							.get("data"), "data")));
		} catch (Exception exception) {
			jsonobject = null;
		}
		if (jsonobject != null)
			try {
				hashmap.put("spendScore", JsonHelper.getStringOrEmpty(
						jsonobject, "spendScore"));
				JSONArray jsonarray = JsonHelper.getJsonArray(jsonobject,
						"data_list");
				if (jsonarray != null && jsonarray.length() > 0) {
					// goldOptions is replaced only for a non-empty data_list. With fewer than four
					// entries the weight sum equals the count, so 3 entries give a weight sum of
					// 3.
					this.activity.goldOptions = new String[jsonarray.length()];
					for (int i = 0; i < jsonarray.length(); i++)
						this.activity.goldOptions[i] = jsonarray.getString(i);

					if (jsonarray.length() < 4)
						this.activity.moneyLayout
								.setWeightSum(jsonarray.length());
				}
			} catch (Exception exception1) {
			}
		// data is removed on every path, so consumers see spendScore, if it was set, plus whatever
		// else the map already carried.
		hashmap.remove("data");
		return hashmap;
	}
}
