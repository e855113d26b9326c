/*
 * Unpacks a sellable-stock response. The nested data string is gunzipped and parsed as JSON.
 * Holdings under stock_list are renamed into list_data1, and the four bid and ask arrays from
 * data_list are copied out under the keys the sale callbacks read. Parse failures are swallowed.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

/**
 * Response parser for the sellable-stock query that extracts the stock list
 * plus the order-book price/amount arrays from the response payload.
 */
final class SaleStockResponseParser implements MapTransformer {
	private final SaleStockView view;

	SaleStockResponseParser(SaleStockView view) {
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
		if (transactions != null) {
			try {
				// Field names map by index: stock_avail becomes usable, latest_price becomes
				// currPrice, and capital becomes marketValue.
				map.put(
						"list_data1",
						JsonListMapper.toMapList(
								new String[] { "st_code", "st_name", "stock_balance",
										"stock_avail", "avg_cost", "latest_price",
										"capital", "profit_loss", "profit_loss_rate" },
								new String[] { "stockCode", "stockName", "holdStock",
										"usable", "cost", "currPrice", "marketValue",
										"profitLoss", "profitLossRatio" },
								JsonHelper.getJsonArray(transactions, "stock_list")
						)
				);
				// If the list mapping above throws, these order-book keys are never put, so later
				// reads of them get null.
				JSONObject depth = JsonHelper.getJsonObject(transactions, "data_list");
				map.put("buyPrceList", JsonHelper.getJsonArray(depth, "bid_price"));
				map.put("buyAmountList", JsonHelper.getJsonArray(depth, "bid_amount"));
				map.put("sellPrceList", JsonHelper.getJsonArray(depth, "ask_price"));
				map.put("sellAmountist", JsonHelper.getJsonArray(depth, "ask_amount"));
			} catch (Exception e) {
			}
		}
		// data is removed even on failure, so consumers never see the compressed payload.
		map.remove("data");
		return map;
	}
}
