/*
 * Rewrites a response map in place. The "myFundList" array inside the "data" JSONObject becomes a
 * list of maps stored as "list_data1", and the raw "data" entry is removed.
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class FundListConverter implements MapTransformer {

	FundListConverter(RightMenuView rightMenuView) {
		this.rightMenuView = rightMenuView;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject jsonobject = (JSONObject) map.get("data");
			if (jsonobject != null) {
				String as[] = { "code", "shortName", "orgid", "valid",
						"stockType" };				
				// The same key array is passed as source and target, so each entry keeps its JSON
				// field names unchanged.
				map.put("list_data1", JsonListMapper.toMapList(as, as,
						JsonHelper.getJsonArray(jsonobject, "myFundList")));
			}
		} catch (Exception exception) {
		}
		// Runs even after a swallowed exception, so callers never see the raw JSON under "data".
		map.remove("data");
		return map;
	}

	final RightMenuView rightMenuView;
}
