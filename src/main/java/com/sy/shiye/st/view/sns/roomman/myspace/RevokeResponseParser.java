/*
 * Unpacks a revoke-orders response. It gunzips the nested data string and parses it as JSON, then
 * stores the pagination cookie on the view. Each order's server keys are renamed into list_data1.
 * Failures in either step are swallowed, which leaves list_data1 unset.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

/**
 * Response parser for the revoke-orders query that extracts the pagination
 * cookie and the order list from the response payload.
 */
final class RevokeResponseParser implements MapTransformer {
	private final RevokeOrderView view;

	RevokeResponseParser(RevokeOrderView view) {
		this.view = view;
	}

	@Override
	public final HashMap transform(HashMap map) {
		JSONObject transactions = null;
		try {
			transactions = new JSONObject(
					com.sy.shiye.st.util.ZipFileUtils.gunzip(
							JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")
					)
			);
		} catch (Exception e) {
		}
		// Null here means the gunzip or the JSON parse threw, so the cookie and the list stay
		// untouched.
		if (transactions != null) {
			try {
				// The cookie is stored before the list is mapped, so it is still updated if the
				// mapping throws.
				this.view.cookie = JsonHelper.getStringOrEmpty(transactions, "cookie");
				// Keys pair by index, for example commission_id becomes orderId and
				// commission_price becomes entrustPrice. Both arrays must keep the same length and
				// order.
				map.put(
					"list_data1",
					JsonListMapper.toMapList(
							new String[] { "st_code", "st_name", "commission_price", "c_time", "status",
									"trading_amount", "avg_cost", "userId", "commission_amount",
									"commission_id", "type" },
							new String[] { "stockCode", "stockName", "entrustPrice", "createTime",
									"tradeStatus", "transactionAmount", "avgPrice", "userId",
									"entrustAmount", "orderId", "type" },
							JsonHelper.getJsonArray(transactions, "data_list")
					)
				);
			} catch (Exception e) {
			}
		}
		// The raw data entry is removed even after a failure, so the callback sees only list_data1
		// and the other original keys.
		map.remove("data");
		return map;
	}
}
