/*
 * Pulls the first shareInfoList entry out of the reply. Its reportTime and the four order-book
 * arrays go into the map under the keys OrderBookCallback reads, and its current price goes into
 * activity.newPrice.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

final class ShareInfoMapper implements MapTransformer {
	final KLineFullScreenActivity activity;
	
	ShareInfoMapper(KLineFullScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final HashMap transform(HashMap map) {
		// Errors are swallowed, so a failure midway can leave only some keys set.
		try {
			JSONObject data = (JSONObject) map.get("data");
			if (data != null) {
				JSONArray shareInfo = JsonHelper.getJsonArray(data, "shareInfoList");
				if (shareInfo != null && shareInfo.length() != 0) {
					map.put("reportTime", JsonHelper.getStringAt(shareInfo, "reportTime", 0));
					activity.newPrice = JsonHelper.getStringAt(shareInfo, "currentPrice", 0);

					JSONObject firstItem = JsonHelper.getJsonObjectAt(shareInfo, 0);
					map.put("buyPrceList", JsonHelper.getJsonArray(firstItem, "buyPrceList"));
					map.put("buyAmountList", JsonHelper.getJsonArray(firstItem, "buyAmountList"));
					map.put("sellPrceList", JsonHelper.getJsonArray(firstItem, "sellPrceList"));
					map.put("sellAmountist", JsonHelper.getJsonArray(firstItem, "sellAmountist"));
				}
			}
		} catch (Exception e) {
		}

		// Runs on every path, so the returned map never carries the raw data.
		map.remove("data");
		return map;
	}
}
