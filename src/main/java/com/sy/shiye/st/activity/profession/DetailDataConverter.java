/*
 * Turns the "data" JSONObject of a list reply into the row list stored under "list_data1", then
 * removes "data" from the same map and returns it. Rows are read from the keys "hashmap0",
 * "hashmap1" and so on. Each non-empty row becomes a map of string fields, with "isCheck",
 * "visible" and "addFlag" set to "0". Every path, including a null "data" or an exception, ends
 * the list with one item whose "addFlag" is "1".
 */
package com.sy.shiye.st.activity.profession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

final class DetailDataConverter implements MapTransformer {
	final ProfessionDataDetailActivity activity;
	DetailDataConverter(final ProfessionDataDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final HashMap transform(final HashMap source) {
		try {
			final JSONObject json = (JSONObject) source.get("data");
			if (json != null) {
				final List<HashMap<String, Object>> target = new ArrayList<HashMap<String, Object>>();
				final int num = json.length();
				// The count comes from json.length(), and only indexes below it are read. For
				// example, keys hashmap0 and hashmap2 give a count of 2, so hashmap2 is never
				// read.
				for (int i = 0; i < num; i++) {
					JSONObject jbOfOb = null;
					// A lookup that throws is printed and leaves jbOfOb null, so that index is
					// skipped rather than ending the loop.
					try {
						jbOfOb = JsonHelper.getJsonObject(json, "hashmap" + i);
					} catch (final Exception e) {
						e.printStackTrace();
					}
					if (jbOfOb != null && jbOfOb.length() != 0) {
						final HashMap<String, Object> item = new HashMap<String, Object>();
						item.put("name", JsonHelper.getStringOrEmpty(jbOfOb, "name"));
						item.put("isCheck", "0");
						item.put("visible", "0");
						item.put("addFlag", "0");
						item.put("id", JsonHelper.getStringOrEmpty(jbOfOb, "id"));
						item.put("tvalid", JsonHelper.getStringOrEmpty(jbOfOb, "tvalid"));
						item.put("cvalid", JsonHelper.getStringOrEmpty(jbOfOb, "cvalid"));
						item.put("logoId", JsonHelper.getStringOrEmpty(jbOfOb, "logoId"));
						item.put("logoName", JsonHelper.getStringOrEmpty(jbOfOb, "logoName"));
						item.put("logoFlag", JsonHelper.getStringOrEmpty(jbOfOb, "logoFlag"));
						item.put("tradeName", JsonHelper.getStringOrEmpty(jbOfOb, "tradeName"));
						item.put("typeFlag", JsonHelper.getStringOrEmpty(jbOfOb, "typeFlag"));
						item.put("moduleKey", JsonHelper.getStringOrEmpty(jbOfOb, "moduleKey"));
						item.put("moduleFlag", JsonHelper.getStringOrEmpty(jbOfOb, "moduleFlag"));
						item.put("code", JsonHelper.getStringOrEmpty(jbOfOb, "code"));
						item.put("orgid", JsonHelper.getStringOrEmpty(jbOfOb, "orgid"));
						item.put("summary", JsonHelper.getStringOrEmpty(jbOfOb, "summary"));
						item.put("title", JsonHelper.getStringOrEmpty(jbOfOb, "title"));
						item.put("newsId", JsonHelper.getStringOrEmpty(jbOfOb, "newsId"));
						item.put("stockType", JsonHelper.getStringOrEmpty(jbOfOb, "stockType"));
						// The nested "hashmap" object is kept as JSON text. Any exception on this
						// line reaches the outer catch, which drops all rows built so far and
						// stores only the add item.
						item.put("data", JsonHelper.getJsonObject(jbOfOb, "hashmap").toString());
						target.add(item);
					}
				}
				final HashMap<String, Object> addItem = new HashMap<String, Object>();
				addItem.put("addFlag", "1");
				target.add(addItem);
				source.put("list_data1", target);
			} else {
				final List<HashMap<String, Object>> target = new ArrayList<HashMap<String, Object>>();
				final HashMap<String, Object> addItem = new HashMap<String, Object>();
				addItem.put("addFlag", "1");
				target.add(addItem);
				source.put("list_data1", target);
			}
		} catch (final Exception e) {
			final List<HashMap<String, Object>> target = new ArrayList<HashMap<String, Object>>();
			final HashMap<String, Object> addItem = new HashMap<String, Object>();
			addItem.put("addFlag", "1");
			target.add(addItem);
			source.put("list_data1", target);
		}
		source.remove("data");
		return source;
	}
}
