/*
 * Turns the "data" JSONObject of a bank detail response into the row list that BankDataCallback
 * reads under "list_data1". The parser is chosen by the activity's type.
 */
package com.sy.shiye.st.activity.cptype;

import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class BankDataParser implements MapTransformer {
	BankDataParser(BankDetailActivity activity) {
		this.activity = activity;
	}

	final BankDetailActivity activity;

	@Override
	public final HashMap transform(final HashMap map) {
		try {
			JSONObject jobj = (JSONObject) map.get("data");
			if (jobj != null) {
				List list = null;
				// type 1 to 5 picks the parser. Any other value stores a null list, which
				// the callback shows as empty. Parse errors are swallowed.
				switch (activity.type) {
					case 1 :
						list = BankDetailActivity.parseAchievementInfo(jobj);
						break;
					case 2 :
						list = BankDetailActivity.parseProfitLevelInfo(jobj);
						break;
					case 3 :
						list = BankDetailActivity.parseAssetStructureInfo(jobj);
						break;
					case 4 :
						list = BankDetailActivity.parseAssetQualityInfo(jobj);
						break;
					case 5 :
						list = BankDetailActivity.parseCapitalRatioInfo(jobj);
						break;
				}
				// Only reached when "data" is present. A missing "data" or a thrown exception
				// leaves "list_data1" unset, and the callback then reads null.
				map.put("list_data1", list);
			}
		} catch (Exception e) {}
		// Removed on every path, so the returned map never holds the raw JSON.
		map.remove("data");
		return map;
	}
}
