/*
 * Rewrites a response map in place for RightMenuView. The JSONObject under "data" has its
 * "myConceptList" array turned into a list of maps under "list_data1", with source keys logo,
 * valid, concept and tId paired with logoFlag, valid, logoName and logoId.
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class ConceptListConverter implements MapTransformer {

	ConceptListConverter(RightMenuView rightMenuView) {
		this.rightMenuView = rightMenuView;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject jsonobject = (JSONObject) map.get("data");
			if (jsonobject != null)
				map.put("list_data1", JsonListMapper
						.toMapList(new String[] { "logo", "valid", "concept",
								"tId" }, new String[] { "logoFlag", "valid",
								"logoName", "logoId" }, JsonHelper
								.getJsonArray(jsonobject, "myConceptList")));
		} catch (Exception exception) {

		}
		// "data" is dropped on every path, including when it was absent or parsing threw. A
		// failure is swallowed, so "list_data1" is then simply left unset.
		map.remove("data");
		return map;
	}

	final RightMenuView rightMenuView;
}
