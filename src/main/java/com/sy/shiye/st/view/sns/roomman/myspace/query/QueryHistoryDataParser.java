/*
 * Unpacks a gzipped JSON payload of trade history. It stores the returned cookie on the
 * QueryHistoryTransactionView and turns data_list into a list of maps under list_data1, and it
 * always drops the raw data entry before returning the same map.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class QueryHistoryDataParser implements MapTransformer {
	final QueryHistoryTransactionView view;

	QueryHistoryDataParser(QueryHistoryTransactionView view) {
		this.view = view;
	}

	@Override
	public HashMap transform(HashMap map) {
		JSONObject json = null;

		try {
			// The payload is the string under data inside the JSONObject stored at map key data; a
			// gunzip or parse failure leaves json null, so list_data1 is never set.
			json = new JSONObject(ZipFileUtils.gunzip(JsonHelper
					.getStringOrEmpty((JSONObject) map.get("data"),
							"data")));
		} catch (Exception e) {
		}

		if (json != null) {
			try {
				view.cookie = JsonHelper.getStringOrEmpty(json, "cookie");
				map.put(
						"list_data1",
						JsonListMapper.toMapList(new String[] { "st_code",
								"st_name", "price", "trade_time", "direction",
								"amount", "userId", "orderId", "turnover" },
								new String[] { "stockCode", "stockName",
										"tradePrice", "tradeTime",
										"tradeStatus", "transactionAmount",
										"userId", "orderId", "tradeAmount" },
								JsonHelper.getJsonArray(json, "data_list")));
			} catch (Exception e) {
			}
		}
		map.remove("data");
		return map;
	}

}
