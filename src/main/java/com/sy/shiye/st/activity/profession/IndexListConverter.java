/*
 * Copies each inner array of "indexListInfo" in the reply's "data" object, as JSON text under
 * "array", into a list stored as "list_data1", then removes "data" and returns the same map. With
 * a null "data" or any exception, no "list_data1" is set, and rows built before the exception are
 * discarded.
 */
package com.sy.shiye.st.activity.profession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

final class IndexListConverter implements MapTransformer {
	final ProfessionDataDetailCpIndexActivity activity;
	IndexListConverter(final ProfessionDataDetailCpIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final HashMap transform(final HashMap source) {
		try {
			final JSONObject json = (JSONObject) source.get("data");
			if (json != null) {
				final List<HashMap<String, String>> target = new ArrayList<HashMap<String, String>>();
				final JSONArray jsonArray = JsonHelper.getJsonArray(json, "indexListInfo");
				for (int i = 0; i < jsonArray.length(); i++) {
					final HashMap<String, String> item = new HashMap<String, String>();
					item.put("array", JsonHelper.getJsonArrayAt(jsonArray, i).toString());
					target.add(item);
				}
				source.put("list_data1", target);
			}
		} catch (final Exception e) {
			// ignore
		}
		source.remove("data");
		return source;
	}
}
