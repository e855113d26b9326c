/*
 * Turns a raw response map into list data for the finance view. The JSON under "data" goes to one
 * of four static FinanceView parsers, chosen by the view's stockType, and the same choice sets the
 * view's viewType; cvalid is copied out afterwards. The "data" entry is removed before the map is
 * returned, even when parsing fails.
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class FinanceDataParser implements MapTransformer {
	final FinanceView view;
	FinanceDataParser(FinanceView view) {
		this.view = view;
	}
@SuppressWarnings({ "rawtypes", "unchecked" })
@Override
public final HashMap transform(HashMap map) {
	try {
		JSONObject json = (JSONObject) map.get("data");
		if (json != null) {
			// An empty stockType leaves dd at 1. A non-numeric stockType makes parseInt throw into
			// the outer catch, so neither list_data1 nor cvalid is added. Example: stockType "2"
			// selects parseBalanceInfo and sets viewType to 46.
			int dd =1;
			if(! CommonUtils.isEmpty(view.stockType)){
				dd = Integer.parseInt(view.stockType);
			}
			switch (dd) {
			// A number outside 1 to 4 adds no list_data1 and leaves viewType unchanged, but cvalid
			// is still recorded below.
			default:
				break;
			case 1:
				map.put("list_data1", FinanceView.parseSummaryInfo(json));
			    view.viewType = 7;
			    break;
			case 4:
				map.put("list_data1", FinanceView.parseStructureInfo(json));
			    view.viewType = 52;
			    break;
			case 2:
				map.put("list_data1", FinanceView.parseBalanceInfo(json));
				view.viewType = 46;
				break;
			case 3:
				map.put("list_data1", FinanceView.parseRatioInfo(json));
				view.viewType = 64;
			}
			map.put("cvalid", JsonHelper.getStringOrEmpty(json, "cvalid"));
		}
	} catch (Exception e) {
		// a malformed payload leaves the list data out
	}
	map.remove("data");
	return map;
}
}
