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

/**
 * Turns the raw response into the two row lists the profession screen binds. The "data" key is
 * removed before returning, whether or not parsing succeeded.
 */
final class ProfessionDataParser implements
		MapTransformer {
	final ProfessionDataActivity activity;

	ProfessionDataParser(ProfessionDataActivity professionDataActivity) {
		activity = professionDataActivity;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject jsonobject = (JSONObject) map.get("data");
			if (jsonobject != null) {
				List list = new ArrayList();
				List list1 = new ArrayList();
				String as[] = { "id", "fileCode", "fileName", "iconFlag",
						"createDate", "baseContent" };
				String as1[] = { "id", "fileCode", "fileName", "iconFlag",
						"createDate", "baseContent" };
				JSONObject jsonobject1 = JsonHelper.getJsonObject(jsonobject,
						"hashmap");
				// Groups are read as "smallMap0", "smallMap1" and so on. The count is the number
				// of keys in "hashmap", so those keys are expected to be numbered from 0 with no
				// gaps.
				if (jsonobject1 != null && jsonobject1.length() != 0) {
					int i = jsonobject1.length();
					for (int j = 0; j < i; j++) {
						StringBuffer stringbuffer = new StringBuffer();
						HashMap hashmap = new HashMap();
						String s = (new StringBuilder("smallMap")).append(j)
								.toString();
						JSONArray jsonarray = JsonHelper.getJsonArray(
								jsonobject1, s);
						List list2 = JsonListMapper.toMapList(as, as1,
								jsonarray);
						if (list2 != null && list2.size() != 0) {
							// joins the iconFlag of every entry, each followed by a comma
							for (Iterator iterator = list2.iterator(); iterator
									.hasNext(); stringbuffer
									.append((new StringBuilder(String
											.valueOf((String) ((HashMap) iterator
													.next()).get("iconFlag")))).append(",").toString()))
								;
							// Every field except iconFlag comes from the first entry only. For
							// example, iconFlags "a" and "b" become "a,b," with a trailing comma.
							hashmap.put("id", (String) ((HashMap) list2.get(0))
									.get("id"));
							hashmap.put("fileCode",
									(String) ((HashMap) list2.get(0))
											.get("fileCode"));
							hashmap.put("fileName",
									(String) ((HashMap) list2.get(0))
											.get("fileName"));
							hashmap.put("createDate",
									(String) ((HashMap) list2.get(0))
											.get("createDate"));
							hashmap.put("baseContent",
									(String) ((HashMap) list2.get(0))
											.get("baseContent"));
						}
						// A group with no entries still adds a row, with an empty iconFlag and no
						// other fields.
						hashmap.put("iconFlag", stringbuffer.toString());
						list.add(hashmap);
						list1.add(hashmap);
					}

				}
				// The lastFlag "1" marker row goes only into list_data1, so list_data1 is one
				// longer than list_data2.
				HashMap hashmap1 = new HashMap();
				hashmap1.put("lastFlag", "1");
				list.add(hashmap1);
				map.put("list_data1", list);
				map.put("list_data2", list1);
			}
		} catch (Exception exception) {
		}
		map.remove("data");
		return map;
	}
}
