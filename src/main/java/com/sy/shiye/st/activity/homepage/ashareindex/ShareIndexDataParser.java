/*
 * Turns the raw response map into list rows for the economy detail screen. It reads the JSONObject
 * under "data" and picks one of six ChinaEconomyDetailActivity parse methods by the activity's
 * current type (1 to 6). It stores the result as "list_data1". Any other type, or a missing "data"
 * entry, leaves no "list_data1" in the map.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class ShareIndexDataParser implements MapTransformer {
	
	final ChinaEconomyDetailActivity activity;
	ShareIndexDataParser(ChinaEconomyDetailActivity chinaeconomydetailactivity) {
		activity = chinaeconomydetailactivity;
	}

	@Override
	public final HashMap transform(HashMap hashmap) {
		try {
			// A parse exception is only printed, so on failure the map goes on without
			// "list_data1".
			JSONObject jsonobject = (JSONObject) hashmap.get("data");
			if (jsonobject != null) {
				switch (activity.type) {
					case 1:
						hashmap.put("list_data1", ChinaEconomyDetailActivity.parseCreditList(jsonobject));
						break;
	
					case 2:
						hashmap.put("list_data1", ChinaEconomyDetailActivity.parseGdpList(jsonobject));
						break;
	
					case 3:
						hashmap.put("list_data1", ChinaEconomyDetailActivity.parsePriceList(jsonobject));
						break;
	
					case 4:
						hashmap.put("list_data1", ChinaEconomyDetailActivity.parseFinanceList(jsonobject));
						break;
	
					case 5:
						hashmap.put("list_data1", ChinaEconomyDetailActivity.parseReservesList(jsonobject));
						break;
	
					case 6:
						hashmap.put("list_data1", ChinaEconomyDetailActivity.parseEconomicList(jsonobject));
						break;
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// "data" is dropped in every case, even after an exception, so later steps see only the
		// parsed list.
		hashmap.remove("data");
		return hashmap;
	}
}
