/*
 * Converts the "data" JSONObject of a common detail response into the section list that
 * CommonDataCallback reads under "list_data1". Any exception is swallowed, which leaves that key
 * unset.
 */
package com.sy.shiye.st.activity.cptype;

import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class CommonDataParser implements MapTransformer {
	CommonDataParser(CommonDetailActivity activity) {
		this.activity = activity;
	}

	final CommonDetailActivity activity;

	@Override
	public final HashMap transform(final HashMap map) {
		try {
			JSONObject jobj = (JSONObject) map.get("data");
			if (jobj != null) {
				List list = null;
				// detailType 1 to 7 picks the parser. Any other value stores a null list, which
				// the callback shows as the empty state.
				switch (activity.detailType) {
					case 1 :
						list = CommonDetailActivity.parseGrowthSections(jobj);
						break;
					case 2 :
						list = CommonDetailActivity.parseProfitSections(jobj);
						break;
					case 3 :
						list = CommonDetailActivity.parseCostSections(jobj);
						break;
					case 4 :
						list = CommonDetailActivity.parseOperationSections(jobj);
						break;
					case 5 :
						list = CommonDetailActivity.parseCapitalSections(jobj);
						break;
					case 6 :
						list = CommonDetailActivity.parseRepaySections(jobj);
						break;
					case 7 :
						list = CommonDetailActivity.parseCashSections(jobj);
						break;
				}
				map.put("list_data1", list);
			}
		} catch (Exception e) {}
		// Removed on every path, including after a failure, so the returned map never holds the
		// raw JSON.
		map.remove("data");
		return map;
	}
}
