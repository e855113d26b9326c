/*
 * Turns a server response map into list rows for ProfessionDataActivity. It reads the JSON object
 * under "data", walks its "hashmap" object group by group, and collapses each group's entries into
 * one row. Each row takes id, fileCode, fileName, createDate and baseContent from the group's
 * first entry and joins the iconFlag values of all entries. The results go back into the same map
 * as "list_data1" (the rows plus a closing marker row) and "list_data2" (the rows only), and
 * "data" is removed before the map is returned.
 */
package com.sy.shiye.st.activity.profession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class ProfessionDataParser implements
		MapTransformer {
	final ProfessionDataActivity activity;

	ProfessionDataParser(ProfessionDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject data = (JSONObject) map.get("data");
			if (data != null) {
				List rows = new ArrayList();
				List groupRows = new ArrayList();
				String jsonKeys[] = { "id", "fileCode", "fileName", "iconFlag",
						"createDate", "baseContent" };
				String mapKeys[] = { "id", "fileCode", "fileName", "iconFlag",
						"createDate", "baseContent" };
				JSONObject groups = JsonHelper.getJsonObject(data,
						"hashmap");
				if (groups != null && groups.length() != 0) {
					int groupCount = groups.length();
					// Groups are read by the keys smallMap0, smallMap1 and so on, up to the
					// object's length minus one, so the keys must be numbered from 0 without gaps.
					// For example, with the keys smallMap0 and smallMap2 the length is 2, and
					// smallMap2 is never read.
					for (int j = 0; j < groupCount; j++) {
						StringBuffer iconFlags = new StringBuffer();
						HashMap row = new HashMap();
						String groupKey = (new StringBuilder("smallMap")).append(j)
								.toString();
						JSONArray entries = JsonHelper.getJsonArray(
								groups, groupKey);
						List entryMaps = JsonListMapper.toMapList(jsonKeys, mapKeys,
								entries);
						if (entryMaps != null && entryMaps.size() != 0) {
							// joins the iconFlag of every entry, each followed by a comma
							for (Iterator iterator = entryMaps.iterator(); iterator
									.hasNext(); iconFlags
									.append((new StringBuilder(String
											.valueOf((String) ((HashMap) iterator
													.next()).get("iconFlag")))).append(",").toString()))
								;
							// Only the first entry supplies these fields; later entries in the
							// same group contribute only their iconFlag.
							row.put("id", (String) ((HashMap) entryMaps.get(0))
									.get("id"));
							row.put("fileCode",
									(String) ((HashMap) entryMaps.get(0))
											.get("fileCode"));
							row.put("fileName",
									(String) ((HashMap) entryMaps.get(0))
											.get("fileName"));
							row.put("createDate",
									(String) ((HashMap) entryMaps.get(0))
											.get("createDate"));
							row.put("baseContent",
									(String) ((HashMap) entryMaps.get(0))
											.get("baseContent"));
						}
						// An empty or missing group still yields a row, holding only an empty
						// iconFlag. Entries with iconFlag 1 and 2 give "1,2," with a trailing
						// comma, and String.valueOf turns a null iconFlag into the text null.
						row.put("iconFlag", iconFlags.toString());
						rows.add(row);
						// The same HashMap instance goes into both lists, so a change made to a
						// row through one list shows in the other.
						groupRows.add(row);
					}

				}
				// The marker row with lastFlag "1" is added even when there are no groups, so once
				// the loop completes list_data1 always has at least one element.
				HashMap lastRow = new HashMap();
				lastRow.put("lastFlag", "1");
				rows.add(lastRow);
				map.put("list_data1", rows);
				map.put("list_data2", groupRows);
			}
		} catch (Exception exception) {
		}
		// If "data" was absent, or parsing threw before the puts, the map comes back without
		// list_data1 and list_data2.
		map.remove("data");
		return map;
	}
}
