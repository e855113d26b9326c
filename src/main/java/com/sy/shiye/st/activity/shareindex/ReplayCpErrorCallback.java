/*
 * Turns every object in the reply's "list" array into a map keyed by that object's own field
 * names. Any field the server adds comes through as a column without a change here. Each value is
 * read with getStringOrEmpty.
 */
package com.sy.shiye.st.activity.shareindex;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns each entry of the "list" array in "data" into a row map of its fields, under "list_data1".
 */
final class ReplayCpErrorCallback implements MapTransformer {

	final ReplayCpIndexActivity activity;

	ReplayCpErrorCallback(ReplayCpIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap transform(HashMap map) {
		try {
			JSONObject data = (JSONObject) map.get("data");
			if (data != null) {
				List list = new ArrayList();
				JSONArray array = JsonHelper.getJsonArray(data, "list");
				for (int i = 0; i < array.length(); i++) {
					JSONObject entry = JsonHelper.getJsonObjectAt(array, i);
					HashMap row = new HashMap();
					for (Iterator keys = entry.keys(); keys.hasNext();) {
						String key = (String) keys.next();
						row.put(key, JsonHelper.getStringOrEmpty(entry, key));
					}
					list.add(row);
				}
				// The list is stored only after the loop finishes, so a failure part way through
				// leaves list_data1 unset even if some rows were already built.
				map.put("list_data1", list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// "data" is removed on every path, success or failure, so the raw JSON object is not
		// passed on.
		map.remove("data");
		return map;
	}
}
