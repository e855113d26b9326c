/*
 * Maps each data.myConceptList entry into a string map under renamed keys, so concept rows use the
 * logoFlag, logoName and logoId keys. Failures are swallowed, and the raw "data" entry is removed
 * on every path.
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

/**
 * MapTransformer - concept list parser
 * data.myConceptList JSONArray → list_data1
 */
final class ConceptListParser implements MapTransformer {

	final MyViewMenuView menuView;

	ConceptListParser(MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject data = (JSONObject) map.get("data");
			if (data != null) {
				String[] from = new String[] { "logo", "valid", "concept", "tId" };
				// Pairs by position with from: logo becomes logoFlag, concept becomes logoName,
				// tId becomes logoId, and valid stays.
				String[] to = new String[] { "logoFlag", "valid", "logoName", "logoId" };
				JSONArray jsonArray = JsonHelper.getJsonArray(data, "myConceptList");
				List<HashMap<String, String>> list = JsonListMapper.toMapList(from, to, jsonArray);
				map.put("list_data1", list);
			}
		} catch (Exception e) {
		}
		map.remove("data");
		return map;
	}
}
