/*
 * Unpacks a finance response for the detail screen. The gzip-compressed string under data.data is
 * inflated into JSON, and the activity's type, 1 to 7, picks the builder that turns it into the
 * list stored as list_data1. The raw data entry is removed before the map is returned.
 */
package com.sy.shiye.st.activity.us;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class FinanceDataParser implements MapTransformer {
	final USFinanceDetailActivity activity;

	FinanceDataParser(USFinanceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap transform(HashMap result) {
		JSONObject json = null;
		try {
			String data = JsonHelper.getStringOrEmpty((JSONObject) result.get("data"), "data");
			// If reading or decompressing fails, json stays null and no list_data1 is put, so the
			// returned map carries no list at all.
			json = new JSONObject(ZipFileUtils.gunzip(data));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (json != null) {
				List dataList;
				switch (activity.type) {
					case 1:
						dataList = USFinanceDetailActivity.buildPerformanceItems(json);
						break;
					case 2:
						dataList = USFinanceDetailActivity.buildProfitItems(json);
						break;
					case 3:
						dataList = USFinanceDetailActivity.buildCostItems(json);
						break;
					case 4:
						dataList = USFinanceDetailActivity.buildOperationItems(json);
						break;
					case 5:
						dataList = USFinanceDetailActivity.buildCapitalItems(json);
						break;
					case 6:
						dataList = USFinanceDetailActivity.buildSolvencyItems(json);
						break;
					case 7:
						dataList = USFinanceDetailActivity.buildCashFlowItems(json);
						break;
					// An unknown type puts a null list under list_data1.
					default:
						dataList = null;
				}
				result.put("list_data1", dataList);
			}
		} catch (Exception e) {
		}
		// Removed whether parsing worked or not; an exception while building the list is swallowed
		// and only leaves list_data1 unset.
		result.remove("data");
		return result;
	}
}
