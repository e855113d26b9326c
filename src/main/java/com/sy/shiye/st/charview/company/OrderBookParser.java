/*
 * Turns a raw response map into the keys OrderBookCallback reads. It stores the shareInfoList
 * array, and from that array's first element the buy and sell price and amount arrays. The data
 * entry is then removed, so only the derived keys go onward.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class OrderBookParser implements MapTransformer {
	final StockSummaryView owner;

	OrderBookParser(StockSummaryView owner) {
		this.owner = owner;
	}

	@Override  
	public HashMap transform(HashMap map) {
		try {
			JSONObject data = (JSONObject) map.get("data");
			if (null != data) {
				JSONArray order = JsonHelper.getJsonArray(data, "shareInfoList");
				// A missing or empty list adds no keys. Only the first element's arrays are used,
				// and the key names, including sellAmountist, must match those the callback reads.
				if (null != order && 0 != order.length()) {
					JSONObject item = JsonHelper.getJsonObjectAt(order, 0);
					map.put("jsonArray", order);
					map.put("buyPrceList", JsonHelper.getJsonArray(item, "buyPrceList"));
					map.put("buyAmountList", JsonHelper.getJsonArray(item, "buyAmountList"));
					map.put("sellPrceList", JsonHelper.getJsonArray(item, "sellPrceList"));
					map.put("sellAmountist", JsonHelper.getJsonArray(item, "sellAmountist"));
				}
			}
		} catch (Exception e) {
		}
		map.remove("data");
		return map;
	}

}
